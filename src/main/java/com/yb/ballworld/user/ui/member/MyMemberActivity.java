/*
 * Shows the member layout through view binding, and keeps the activity registered with AppManager
 * for as long as the activity lives.
 */
package com.yb.ballworld.user.ui.member;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yb.ballworld.common.baseapp.AppManager;
import com.yb.ballworld.user.databinding.ActivityMyMemberLayoutBinding;

/**
 * The member screen that the prediction page's member button opens; the back button closes it.
 */
@Route(path = "/USER/MyMemberActivity")
public class MyMemberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is registered here and removed in onDestroy before super, so AppManager's record of
        // this screen covers its life from create to destroy.
        AppManager.getInstance().addActivity(this);
        ActivityMyMemberLayoutBinding binding = ActivityMyMemberLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
