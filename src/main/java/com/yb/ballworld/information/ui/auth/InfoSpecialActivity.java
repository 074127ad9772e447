/*
 * Runs the special-author verification form: initData loads the saved review into reviewBean,
 * tvSendCode asks for a code to the logged-in phone, the grid collects pictures, and save or
 * submit sends reviewBean through the view model. The grid's last cell is always the add cell and
 * picked pictures go in front of it, while a picture whose file the view model already uploaded
 * reuses its URL. Results come back through three observers that only show toasts or fill the
 * name.
 */
package com.yb.ballworld.information.ui.auth;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.ImageUtils;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.auth.adapter.AuthImgAdapter;
import com.yb.ballworld.information.ui.auth.data.AuthImgBean;
import com.yb.ballworld.information.ui.auth.data.PhoneCodeGetEvent;
import com.yb.ballworld.information.ui.auth.data.SpecialReviewBean;
import com.yb.ballworld.information.ui.home.vm.PublishArticleVM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 特殊作者认证：载入审核资料，向登录手机发验证码，选认证图片，保存或提交。
 */
@Route(path = "/INFORMATION/InfoSpecialActivity")
public class InfoSpecialActivity extends SystemBarActivity {

    /**
     * Tags the picker request so onActivityResult handles only its own result.
     */
    private static final int REQUEST_CODE_IMAGE = 1;
    private InfoSpecialVM viewModel;
    private final AuthImgAdapter imgAdapter = new AuthImgAdapter();
    /**
     * Starts empty so save or submit works even before loadReview returns; a successful load
     * replaces it with the server's copy.
     */
    private SpecialReviewBean reviewBean = new SpecialReviewBean();
    private TextView tvSpecialName;
    private EditText etSpecialCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_special;
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(InfoSpecialVM.class);
    }

    @Override
    protected void initView() {
        tvSpecialName = findViewById(R.id.tvSpecialName);
        etSpecialCode = findViewById(R.id.etSpecialCode);
        // 最后一格是“添加”格
        imgAdapter.addData(0, new AuthImgBean(null, null));
        ((RecyclerView) findViewById(R.id.rvAuthImg)).setAdapter(imgAdapter);
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.tvSendCode).setOnClickListener(this);
        findViewById(R.id.tvSpecialSave).setOnClickListener(this);
        findViewById(R.id.tvSpecialSubmit).setOnClickListener(this);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the add cell, whose image is null, opens the picker; taps on a chosen picture
            // do nothing here.
            if (imgAdapter.getItem(position).getImage() == null) {
                // EXTRA_ALLOW_MULTIPLE lets the user pick several images; a picker that ignores it
                // returns one URI in getData instead of a ClipData.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_CODE_IMAGE);
            }
        });
        // The item at the reported position is taken out of the given list and the whole grid
        // redrawn, so later pictures move down one place.
        imgAdapter.setDataChangedListener((data, position) -> {
            data.remove(position);
            imgAdapter.notifyDataSetChanged();
        });
        viewModel.reviewData.observe(this, result -> {
            // A failed load only shows its message; reviewBean and the name stay as they were.
            if (!result.isSuccess()) {
                showToastMsgShort(result.getErrorMsg());
            } else if (result.getData() != null) {
                reviewBean = result.getData();
                tvSpecialName.setText(reviewBean.getName());
            }
        });
        viewModel.phoneCodeEvent.observe(this, result -> {
            // Status 0 shows the fixed sent text; any other status shows the event's own message.
            PhoneCodeGetEvent event = result.getData();
            showToastMsgShort(event.getStatus() == 0 ? getString(R.string.user_verify_code_send_success) : event.getMessage());
        });
        viewModel.authSubmitData.observe(this, result ->
                showToastMsgShort(result.isSuccess() ? result.getData().getMessage() : result.getErrorMsg()));
    }

    @Override
    protected void initData() {
        viewModel.loadReview();
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.tvSendCode) {
            // The code goes to the phone and area code LoginManager holds, not to anything typed
            // on this screen.
            viewModel.sendPhoneCode(LoginManager.getPhone(), LoginManager.getAreaCode());
            // Every other click registered here is save or submit, handled below.
            return;
        }
        // Any click other than save, that is submit, leaves operateType null, which the bean reads
        // as submit.
        reviewBean.setOperateType(view.getId() == R.id.tvSpecialSave ? "save" : null);
        reviewBean.setCode(etSpecialCode.getText().toString());
        // The review sends the URLs of the pictures shown: an uploaded picture keeps its URL, the
        // others (new, or refused before) are uploaded now.
        List<File> images = new ArrayList<>();
        // Both lists follow grid order: grid A (uploaded), B (new), C (uploaded) gives urls [urlA,
        // urlC] and images [B].
        List<String> urls = new ArrayList<>();
        for (AuthImgBean bean : imgAdapter.getData()) {
            // Skips the add cell, whose image is null.
            if (bean.getImage() != null) {
                File file = new File(bean.getImagePath());
                // Keyed by File, whose equality compares paths, so picking the same path twice
                // maps to one stored URL.
                if (viewModel.uploadedUrls.containsKey(file)) {
                    urls.add(viewModel.uploadedUrls.get(file));
                } else {
                    images.add(file);
                }
            }
        }
        // The first known URL becomes imgUrl and is removed from the list, the rest are joined
        // with commas: [u1, u2, u3] gives imgUrl u1 and otherImgUrls "u2,u3", and an empty list
        // gives null for both.
        reviewBean.setImgUrl(urls.isEmpty() ? null : urls.remove(0));
        reviewBean.setOtherImgUrls(urls.isEmpty() ? null : TextUtils.join(",", urls));
        // Files still to upload go with the bean, whose URL fields so far hold only pictures
        // uploaded before.
        viewModel.submitWithPictures(images, reviewBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no Intent adds nothing.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            // A multiple pick puts every item in the ClipData; otherwise the single URI in getData
            // counts as one.
            int count = clipData != null ? clipData.getItemCount() : 1;
            for (int i = 0; i < count; i++) {
                // If getData is null too, addPicture gets null and any exception it raises is
                // caught there.
                addPicture(clipData != null ? clipData.getItemAt(i).getUri() : data.getData());
            }
        }
    }

    private void addPicture(Uri uri) {
        try {
            // The path, not the URI, is stored because processClick later builds a File from it to
            // look up in uploadedUrls.
            String path = PublishArticleVM.toLocalPath(this, uri);
            // Inserted just before the last item so the add cell stays at the end: with two
            // pictures and the add cell the count is 3, and the new one goes at index 2.
            imgAdapter.addData(imgAdapter.getItemCount() - 1, new AuthImgBean(ImageUtils.decodeBitmap(path), path));
        } catch (Exception e) {
            // A picture that cannot be read is skipped, and the rest of the same pick is still
            // added.
            e.printStackTrace();
        }
    }
}
