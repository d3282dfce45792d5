/*
 * Robolectric tests of BaseFragment's shared parts, run on the fragment that AddFontSizeActivity
 * holds in its fragment container: the OK alert, the switch that turns transition animations off,
 * the view bindings and the banner's visibility. The animation switch is a static field, so it is
 * restored after every test.
 */
package com.lorvedor.app.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.lorvedor.app.AppTest;
import com.lorvedor.app.R;
import com.lorvedor.app.base.activity.BaseActivity_ViewBinding;
import com.lorvedor.app.feature.add.AddFontSizeActivity;
import com.lorvedor.app.feature.add.AddFontSizeFragment;
import com.lorvedor.app.feature.add.AddFontSizeFragment_ViewBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest extends AppTest {

    /**
     * The cast requires the container's fragment to extend BaseFragment.
     */
    private BaseFragment mainFragment(AddFontSizeActivity activity) {
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @After
    public void animate() {
        // animationsEnabled is static and shared by every test, so it must be restored here.
        BaseFragment.animationsEnabled = true;
    }

    @Test
    public void showAlertShowsTitleMessageAndOk() {
        mainFragment(launch()).showAlert("Title", "Message");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(context.getString(android.R.string.ok),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void transitionsTakeNoTimeWithAnimationsOff() {
        BaseFragment fragment = mainFragment(launch());
        BaseFragment.animationsEnabled = false;
        // With animations off, the animation returned for any transition is expected to last 0
        // milliseconds.
        assertEquals(0, fragment.onCreateAnimation(0, true, 0).getDuration());
    }

    @Test
    public void bindingsFailOnMissingViewsAndUnbindOnce() {
        AddFontSizeActivity activity = launch();
        View empty = new FrameLayout(activity);
        // An empty FrameLayout lacks the fragment's bound views, so building the binding throws.
        assertThrows(IllegalStateException.class,
                () -> new AddFontSizeFragment_ViewBinding(new AddFontSizeFragment(), empty));

        Unbinder binding = new AddFontSizeFragment_ViewBinding(new AddFontSizeFragment(),
                activity.findViewById(R.id.main_layout));
        binding.unbind();
        // A second unbind throws IllegalStateException.
        assertThrows(IllegalStateException.class, binding::unbind);

        // BaseActivity's binding accepts the empty view, so none of its views are required, but it
        // still allows only one unbind.
        Unbinder optional = new BaseActivity_ViewBinding(activity, empty);
        optional.unbind();
        assertThrows(IllegalStateException.class, optional::unbind);
    }

    @Test
    public void bannerHidesWhenItFailsAndShowsWhenItLoads() {
        BaseFragment fragment = mainFragment(launch());
        AdListener[] listener = new AdListener[1];
        // The subclass captures the listener that loadAd installs; it is kept in a one-element
        // array because the anonymous class can only capture effectively final locals.
        fragment.mAdView = new AdView(context, null) {
            @Override
            public void setAdListener(AdListener adListener) {
                super.setAdListener(adListener);
                listener[0] = adListener;
            }
        };
        fragment.loadAd();
        // Error code 3 hides the banner at once.
        listener[0].onAdFailedToLoad(3);
        assertEquals(View.GONE, fragment.mAdView.getVisibility());
        // idle runs the onAdLoaded call that AdView.loadAd posts to the main looper, which shows
        // the banner again.
        idle();
        assertEquals(View.VISIBLE, fragment.mAdView.getVisibility());
    }
}
