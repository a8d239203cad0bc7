/*
 * Checks the update toast under Robolectric. showMe must post it at the top centre with the
 * NOTUPDATED text for the arguments 1 and 3, and its background colour must follow the settings
 * that Prefernce reads.
 */
package com.melvetor.novelthirty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateToastTest {

    private static int colour(UpdateToast toast) {
        // The background is expected to be a GradientDrawable, and its solid colour is read back.
        return ((GradientDrawable) toast.getView().getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void showsTheCodesTextOnTheSettingsColour() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes at once, and settings is the file Prefernce opens, so the toast sees dark
        // set to 1.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("dark", 1).commit();
        UpdateToast toast = new UpdateToast(context, 1, 3);
        toast.showMe();
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, toast.getGravity());
        assertEquals(toast.NOTUPDATED, ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
        // With dark set to 1, the expected background is a fixed dark grey, whatever colour is
        // stored.
        assertEquals(Color.rgb(22, 22, 22), colour(toast));

        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("dark", 0).putInt("color", Color.BLUE).commit();
        // This toast is never shown, so its colour is expected to be read from the settings when
        // it is built.
        assertEquals(Color.BLUE, colour(new UpdateToast(context, 1, 2)));
    }
}
