/*
 * Decides when to leave the splash. After the environment checks and the agreement, start() sets
 * three things going at once: the channel config, the optional launch image and the countdown.
 * openMain opens the main screen only when both configReady and timerDone are true, so whichever
 * finishes last triggers it, and the opened flag keeps it to one launch. The main screen is
 * started by class name and receives this intent's extras.
 */
package com.pelrorex.douqiu.xmsport.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.pelrorex.douqiu.R;
import com.pelrorex.douqiu.xmsport.constant.SpCons;
import com.pelrorex.douqiu.xmsport.httpapi.SplashHttpApi;
import com.pelrorex.douqiu.xmsport.ui.vm.SplashVM;
import com.yb.ballworld.baselib.web.WebActivity;
import com.yb.ballworld.common.api.H5UrlConstant;

/**
 * Splash: agreement, channel config, launch image and the countdown, then the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Used through setClassName, so moving or renaming that activity means changing this string;
     * the compiler cannot check it.
     */
    public static final String MAIN_ACTIVITY = "com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity";

    private SplashVM viewModel;
    private ImageView ivLaunch;
    private TextView tvSkip;

    /**
     * configReady, timerDone and opened form the gate in openMain: the first two must both be
     * true, and the third stops a second launch.
     */
    private boolean configReady;
    private boolean timerDone;
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ivLaunch = findViewById(R.id.iv_launch);
        tvSkip = findViewById(R.id.tv_skip);
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(SplashVM.class);

        // Either check ends the splash with a toast before any request or dialog, so none of the
        // later steps run.
        if (viewModel.isSuspectDevice(this) || viewModel.isWifiProxy(this)) {
            Toast.makeText(this, R.string.splash_unsafe_environment, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        new SplashHttpApi().getPermissionSwitch();

        // The accepted agreement is stored through SpCons, so the dialog shows only until the user
        // agrees once; disagreeing just finishes the splash and stores nothing.
        if (SpCons.getAgreement(this)) {
            start();
        } else {
            // Not cancelable, so back or a touch outside cannot dismiss it; the user has to pick
            // one of the two buttons.
            AlertDialog agreement = new AlertDialog.Builder(this)
                    .setTitle(R.string.splash_agreement_title)
                    .setMessage(agreementMessage())
                    .setCancelable(false)
                    .setPositiveButton(R.string.splash_agree, (dialog, which) -> {
                        SpCons.putAgreement(this, true);
                        start();
                    })
                    .setNegativeButton(R.string.splash_disagree, (dialog, which) -> finish())
                    .show();
            ((TextView) agreement.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** The agreement message, whose two names open their pages in the web screen. */
    private CharSequence agreementMessage() {
        SpannableString message = new SpannableString(getString(R.string.splash_agreement_message));
        link(message, getString(R.string.splash_user_agreement), H5UrlConstant.getUserAgreementUrl());
        link(message, getString(R.string.splash_privacy_policy), H5UrlConstant.getPrivacyPolicyUrl());
        return message;
    }

    private void link(SpannableString message, String name, String url) {
        // indexOf finds only the first occurrence of the name, so only that occurrence becomes a
        // link.
        int start = message.toString().indexOf(name);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the url in WebActivity, using the link text as the name passed along.
                WebActivity.start(SplashActivity.this, url, name, true, 0);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void start() {
        if (viewModel.enableShowGuide() && !SpCons.getGuide(this)) {
            // No guide pages are shown: the first start counts as having shown them.
            SpCons.putGuide(this, true);
        }
        // Both the switch and the flag must allow it; the flag is cleared before the request, so
        // later starts skip the dialog while the flag stays false.
        if (viewModel.getPermissionSwitch() && SplashHttpApi.checkNeedPermissionDialog()) {
            SplashHttpApi.setNeedPermissionDialog(false);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }

        // With a config already held, configReady is set at once and only the countdown gates
        // openMain; otherwise the gate waits for channelLoadData to emit.
        if (viewModel.hasChannelConfig()) {
            viewModel.updateChannelConfig();
            configReady = true;
        } else {
            // The result is not inspected: any emitted value marks the config as ready, and
            // observing with this activity as owner stops delivery after destroy.
            SplashVM.channelLoadData.observe(this, result -> {
                configReady = true;
                openMain();
            });
            viewModel.loadChannelConfig();
        }

        // The launch image is optional: without an image config the layout's own ImageView stays
        // as it is, and the image never delays openMain.
        if (viewModel.hasImageConfig()) {
            viewModel.imageData.observe(this, result -> {
                // Null data or a null bitmap leaves the current picture in place.
                if (result.getData() != null && result.getData().getBitmap() != null) {
                    ivLaunch.setImageBitmap(result.getData().getBitmap());
                }
            });
            viewModel.loadImage();
        }

        // Every tick rewrites the skip label from result's data; only when isFinishTimer reports
        // the end does the timer half of the gate open.
        viewModel.timerData.observe(this, result -> {
            tvSkip.setText(getString(R.string.splash_skip, result.getData()));
            if (viewModel.isFinishTimer()) {
                timerDone = true;
                openMain();
            }
        });
        // Stopping the timer first keeps later ticks from calling openMain; opened would block a
        // second launch anyway.
        tvSkip.setOnClickListener(v -> {
            viewModel.stopTimer();
            timerDone = true;
            openMain();
        });
        viewModel.startTimer();
    }

    private void openMain() {
        // Example: the countdown ends at 3 s while the config arrives at 5 s; the 3 s call returns
        // here because configReady is false, and the observer's call at 5 s opens the main screen.
        if (!timerDone || !configReady || opened) {
            return;
        }
        opened = true;
        // putExtras(getIntent()) copies this intent's extras onto the new one, so data the splash
        // was started with reaches the main screen.
        startActivity(new Intent().setClassName(this, MAIN_ACTIVITY).putExtras(getIntent()));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Stops the countdown so no ticks arrive after the screen is gone; the null check
            // covers a destroy where onCreate ended before viewModel was set.
            viewModel.stopTimer();
        }
    }
}
