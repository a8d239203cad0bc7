/*
 * A toast pinned to the top centre that uses a custom layout. Its rounded background follows the
 * Prefernce theme and its text is one of three fixed messages. The constructor does all of the
 * setup, and showMe only displays the toast.
 */
package com.melvetor.novelthirty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class UpdateToast extends Toast {

    TextView textView;

    private RelativeLayout relativeLayout;

    String WAIT = "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0625\u0646\u062a\u0638\u0627\u0631 \u0642\u0644\u064a\u0644\u0627 (:  ....";
    String UPDATED = "لقد تم التحديث واضافة فصول جديده استمتعوا بالقراءه";
    String NOTUPDATED = "لا يوجد تحديث في الوقت الحالي ";

    public UpdateToast(Context context, int duration, int text) {
        // A duration of 1 gives LENGTH_SHORT; any other value, such as 0 or 2, gives LENGTH_LONG.
        super(context);
        if (duration == 1)
            setDuration(Toast.LENGTH_SHORT);
        else
            setDuration(Toast.LENGTH_LONG);
        View layout = LayoutInflater.from(context).inflate(R.layout.update_toast_layout, null);
        setView(layout);
        Prefernce prefernce = Prefernce.getInstance(layout.getContext());
        relativeLayout = layout.findViewById(R.id.toast_layout);
        // The layout's root background must be a GradientDrawable for this cast. When isDark()
        // returns 1 it is painted near-black rgb(22, 22, 22); otherwise it uses the saved colour.
        GradientDrawable drawable = (GradientDrawable) layout.getBackground();
        if (prefernce.isDark() == 1) {
            drawable.setColor(Color.rgb(22, 22, 22));
        } else {
            drawable.setColor(prefernce.getColor());
        }
        drawable.setCornerRadius(100);
        textView = layout.findViewById(R.id.toast_text);
        // A text of 1 selects WAIT, 2 selects UPDATED and 3 selects NOTUPDATED; any other value
        // keeps the text set in the layout.
        switch (text) {
            case 1:
                textView.setText(WAIT);
                break;
            case 2:
                textView.setText(UPDATED);
                break;
            case 3:
                textView.setText(NOTUPDATED);
                break;
        }
        // Zero offsets place the toast flush against the top edge.
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void initUI() {
    }

    public void showMe() {
        super.show();
    }
}
