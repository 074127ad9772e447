/*
 * Full-screen image gallery. The caller passes a URL list and a start index; one BigImageFragment
 * per URL is paged in a ViewPager with an "n/total" indicator, and the save button writes the
 * current image to storage. Saving first checks WRITE_EXTERNAL_STORAGE; if it is missing, the app
 * requests it with code 111 and resumes the download from onRequestPermissionsResult.
 * downloadCurrentImage and DownloadImgTask share downloadedMap, which marks a page busy from task
 * start until onPostExecute so the same page is not saved twice at once.
 */
package com.yb.ballworld.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bfw.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.facebook.stetho.common.LogUtil;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.ui.fragment.BigImageFragment;
import com.yb.ballworld.common.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageViewPagerActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener{
    private static final String TAG = ImageViewPagerActivity.class.getSimpleName();
    private List<String> imageUrls = new ArrayList<>();
    private List<BigImageFragment> fragments = new ArrayList<>();
    private int currentPosition;
    ViewPager viewPager;
    TextView indicatorText;
    TextView saveButton;
    RelativeLayout indicatorSaveLayout;
    /**
     * Maps page index to an in-progress flag. initData seeds every index with false, and the
     * unboxing in downloadCurrentImage relies on that.
     */
    private Map<Integer,Boolean> downloadedMap = new HashMap<>();

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // IMAGE_URLS replaces the empty default list, so the caller must supply it; POSITION
        // defaults to the first page.
        imageUrls = intent.getStringArrayListExtra("IMAGE_URLS");
        currentPosition = intent.getIntExtra("POSITION", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_view_pager;
    }

    @Override
    protected void initData() {

        // Builds every fragment up front, and the adapter hands out these same instances by index.
        // This needs viewPager and indicatorText to have been assigned in initView.
        for (int i = 0; i < imageUrls.size(); i++) {
            String imgUrl = imageUrls.get(i);
            BigImageFragment fragment = new BigImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", imgUrl);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            downloadedMap.put(i, false);
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currentPosition);
        // ViewPager does not dispatch onPageSelected when the target is already the current item
        // (for example position 0), so the indicator is set here directly.
        updateIndicator(currentPosition);
    }

    @Override
    protected void processClick(View v) { }

    @Override
    protected void bindEvent() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission the click only starts the request; the save resumes
                // in onRequestPermissionsResult if the permission is granted.
                if (ContextCompat.checkSelfPermission(ImageViewPagerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                } else {
                    try {
                      downloadCurrentImage();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findView(R.id.vp_pics);
        indicatorText = (TextView) findView(R.id.tv_indicator);
        saveButton = (TextView) findView(R.id.tv_save);
        indicatorSaveLayout = (RelativeLayout) findView(R.id.rl_indicator_save);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void downloadCurrentImage() {
        String imageUrl = imageUrls.get(currentPosition);
       // A second tap while this page's task is running is ignored; every other page keeps its own
       // flag.
       Boolean isDownloaded = downloadedMap.get(currentPosition);
       if (!isDownloaded){
           //标记为下载中，避免重复下载
           downloadedMap.put(currentPosition, true);
           new DownloadImgTask(currentPosition).execute(imageUrl);
       }
    }

    private void requestStoragePermission() {
        // If a rationale should be shown, the request waits until the user taps the snackbar
        // action. Otherwise a short snackbar appears and the request is made at once. Both paths
        // use request code 111, which onRequestPermissionsResult matches.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar.make(indicatorSaveLayout, BaseCommonConstant.O2, Snackbar.LENGTH_INDEFINITE)
                    .setAction(BaseCommonConstant.Q2, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(ImageViewPagerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                        }
                    })
                    .show();
        } else {
            Snackbar.make(indicatorSaveLayout, BaseCommonConstant.P2, Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // Only a single granted result counts; a denial or an empty array, for example from a
            // cancelled dialog, shows a snackbar instead.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    downloadCurrentImage();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                Snackbar.make(indicatorSaveLayout, BaseCommonConstant.R2, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.black).navigationBarColor(getNavigationBarColor()).init();
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment, so fragments must hold one entry per URL in the same
            // order.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void updateIndicator(int position) {
        // Shown 1-based; for example, position 2 of 5 URLs displays 3/5.
        indicatorText.setText((position + 1) + "/" + imageUrls.size());
    }

    class DownloadImgTask extends AsyncTask<String, Integer, Void> {
        /**
         * The page index is captured when the task starts, so the flag cleared later belongs to
         * the page that was saved, even if the user has swiped on.
         */
        private int position;

        public DownloadImgTask(int position) {
            this.position = position;
        }

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            // Glide's get() blocks until the file is in its cache, which is why this work runs in
            // doInBackground.
            try {
                // Integer.MIN_VALUE 表示原始尺寸
                File source = (File) Glide.with(ImageViewPagerActivity.this).download(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                String desDir = "";
                String path = Uri.parse(url).getPath();
                // The name is the current epoch milliseconds plus the extension of the URL's path,
                // so saving the same image twice gives two separate files.
                String filename = System.currentTimeMillis() + FileUtils.getExtension(path);
                File destin = new File(FileUtils.getSaveDirPath(desDir), filename);
                FileUtils.copyFile(source, destin);
                // Asks the media scanner to index the new file so that gallery apps can see it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(destin.getPath()))));
            } catch (Exception e) {
                // Any failure, such as in the network or the copy, is only logged, and
                // doInBackground still returns normally.
                LogUtil.e(TAG, e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after success and failure alike: the page becomes savable
            // again, and the same toast is shown in both cases.
            downloadedMap.put(position, false);

            ToastUtils.showToast(BaseCommonConstant.S2);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // 更新进度
            LogUtil.i(TAG, "progress: " + values[0]);
        }
    }
}
