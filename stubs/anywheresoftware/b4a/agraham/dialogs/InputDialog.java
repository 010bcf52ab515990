// Stand-in for Andrew Graham's B4A Dialogs library, InputDialog and its CustomLayoutDialog (written
// from this app's callers).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
    /**
     * A dialog whose content is a panel the module fills. Its events go, with the object ShowAsync
     * returns as sender, to the module: dialog_ready(panel) once shown, dialog_result(response) when
     * a button is pressed (CANCEL when it is cancelled with Back or outside).
     */
    public static class CustomLayoutDialog {
        private AlertDialog dialog;
        private PanelWrapper panel;
        private boolean titled;
        private BA ba;
        private boolean[] answered;

        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba,
                Bitmap icon, boolean cancelable) {
            Activity activity = ba.activity != null ? ba.activity : ba.getActivityBA().activity;
            panel = new PanelWrapper();
            panel.setObject(new BALayout(activity));
            final AlertDialog[] shown = new AlertDialog[1];
            final boolean[] answered = new boolean[1];
            DialogInterface.OnClickListener click = (d, which) -> answer(ba, shown[0], answered, which);
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setView(panel.getObject())
                    .setCancelable(cancelable);
            if (positive.length() > 0)
                b.setPositiveButton(positive, click);
            if (cancel.length() > 0)
                b.setNeutralButton(cancel, click);
            if (negative.length() > 0)
                b.setNegativeButton(negative, click);
            if (icon != null)
                b.setIcon(new BitmapDrawable(activity.getResources(), icon));
            final AlertDialog d = b.create();
            dialog = shown[0] = d;
            this.ba = ba;
            this.answered = answered;
            titled = title.length() > 0;
            d.setOnCancelListener(x -> answer(ba, d, answered, DialogResponse.CANCEL));
            d.show();
            Msgbox.track(d);
            final PanelWrapper p = panel;
            BA.handler.post(() -> ba.raiseEvent(d, "dialog_ready", p));
            return d;
        }

        /** Raises dialog_result once per dialog. */
        private static void answer(BA ba, AlertDialog d, boolean[] answered, int response) {
            if (answered[0])
                return;
            answered[0] = true;
            ba.raiseEvent(d, "dialog_result", response);
        }

        /** The dialog's size; the panel gets what the title and buttons leave. */
        public void SetSize(int width, int height) {
            dialog.getWindow().setLayout(width, height);
            float dip = dialog.getContext().getResources().getDisplayMetrics().density;
            boolean buttons = false;
            for (int w : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
                    DialogInterface.BUTTON_NEGATIVE})
                buttons |= dialog.getButton(w) != null && dialog.getButton(w).getText().length() > 0;
            int reserved = (titled ? (int) (64 * dip) : 0) + (buttons ? (int) (52 * dip) : 0);
            ViewGroup.LayoutParams lp = panel.getObject().getLayoutParams();
            if (lp == null)
                panel.getObject().setLayoutParams(lp = new ViewGroup.LayoutParams(0, 0));
            lp.width = width;
            lp.height = Math.max(0, height - reserved);
            panel.getObject().setLayoutParams(lp);
        }

        /** Closes the dialog as if the button of that response were pressed. */
        public void CloseDialog(BA ba, int response) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                answer(this.ba, dialog, answered, response);
            }
        }
    }
}
