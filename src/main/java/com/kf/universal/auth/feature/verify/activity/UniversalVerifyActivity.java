/*
 * Hosts the verification view in its own activity and turns its outcome into an activity result.
 * onCreate picks one of two view implementations by VerifyConstant, reads VerifyParam from the
 * intent, wires the callback and slides the view in. Success, failure and back presses all set
 * RESULT_OK, and the code extra tells them apart. Closing takes two steps: finish starts the
 * slide-out and mask fade, and only the end of the animation calls the real finish.
 */
package com.kf.universal.auth.feature.verify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.kf.universal.auth.feature.verify.view.IUniversalVerifyView;
import com.kf.universal.auth.feature.verify.view.UniversalVerifyView;
import com.kf.universal.auth.feature.verify.view.UniversalVerifyViewV1;
import com.kf.universal.auth.feature.verify.view.VerifyConstant;
import com.kf.universal.base.utils.AnimationHelper;
import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;
import com.kf.universal.pay.onecar.R;

import statusbar.StatusBarUtil;

public class UniversalVerifyActivity extends FragmentActivity {
    /**
     * Created in onCreate before the parameter check, so onBackPressed and onDestroy can use it
     * even when init was skipped.
     */
    public IUniversalVerifyView verifyView;
    public VerifyParam verifyParam;

    private void initStatusBar() {
        StatusBarUtil.getStatusBarColor(this, true, getResources().getColor(R.color.trans));
        setTheme(R.style.PayActivityTheme);
    }

    /**
     * Code 1 carries the auth code and code 2 the error code, both with the channel id. These
     * callbacks only set the result and do not finish the activity.
     */
    public VerifyCallback verifyCallback = new VerifyCallback() {
        @Override
        public void onSuccess(int channelId, String authCode) {
            Intent intent = new Intent();
            intent.putExtra("code", 1);
            intent.putExtra("key_auth_code", authCode);
            intent.putExtra("key_channel_id", channelId);
            setResult(RESULT_OK, intent);
        }

        @Override
        public void onFail(int channelId, int errorCode) {
            Intent intent = new Intent();
            intent.putExtra("code", 2);
            intent.putExtra("key_error_code", errorCode);
            intent.putExtra("key_channel_id", channelId);
            setResult(RESULT_OK, intent);
        }
    };

    public Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Runs after the slide-out that finish started, so the view is dismissed and the mask
            // hidden before the activity actually ends.
            verifyView.dismiss();
            findViewById(R.id.universal_verify_mask).setVisibility(View.GONE);
            superFinish();
            // Passing zero for both animations keeps a system exit transition from playing on top
            // of the slide-out.
            overridePendingTransition(0, 0);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Overridden so every finish animates first, and the activity closes only when
     * animationListener reports the end. A verifyView that is not a View gets no slide-out.
     */
    @Override
    public void finish() {
        if (verifyView instanceof View) {
            AnimationHelper.slideOut((View) verifyView, animationListener);
        }
        AnimationHelper.dismissMask(findViewById(R.id.universal_verify_mask));
    }

    // Finishes the activity once the exit animation is over
    private void superFinish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back reports a failure with error code -2 and the currently checked channel; the
        // superclass call then closes the activity through the overridden finish.
        Intent intent = new Intent();
        intent.putExtra("code", 2);
        intent.putExtra("key_error_code", -2);
        intent.putExtra("key_channel_id", verifyView.getCheckedChannelId());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        // Fades the activity in; the view itself slides in after it is attached below.
        overridePendingTransition(R.anim.alpha_in, 0);
        setContentView(R.layout.universal_verify_activity);
        if (VerifyConstant.getVerifyViewType() == 0) {
            verifyView = new UniversalVerifyView(this);
        } else {
            verifyView = new UniversalVerifyViewV1(this);
        }
        verifyParam = (VerifyParam) getIntent().getSerializableExtra("universal_pay_params");
        if (verifyParam == null) {
            Toast.makeText(this, "参数错误(VerifyParam is null)", Toast.LENGTH_SHORT).show();
            // verifyView is not attached yet, so the slide-out would never end: finish at once. The
            // return keeps init from running without params.
            superFinish();
            return;
        }
        verifyView.setVerifyParam(verifyParam);
        verifyView.setVerifyCallback(verifyCallback);
        verifyView.init();
        if (verifyView instanceof View) {
            ViewGroup container = findViewById(R.id.universal_verify_activity_container);
            // The view has to be attached before slideIn runs, and finish later animates this same
            // view out.
            container.addView((View) verifyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            AnimationHelper.slideIn((View) verifyView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the view, which exists even when the params were missing.
        verifyView.onDestroy();
    }
}
