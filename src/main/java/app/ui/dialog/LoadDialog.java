/*
 * Shows a modal, non-cancelable loading indicator with optional text. The message may be set
 * before the view exists: setMessage stores it in a field, and once onCreate inflates the layout,
 * applyMessage copies it into the text view. showSafely shows the dialog only for an Activity
 * context that is not finishing, and it logs any failure instead of throwing, as dismissSafely
 * does when dismissing. showMessage sets the text and then shows the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Objects;

import app.LayoutIds;
import app.ResourceIds;
import yc.com.report.utils.Logger;

public class LoadDialog extends AlertDialog {
    public Context context;
    public TextView loadingText;
    public String message;

    public LoadDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            Logger.log("LoadDialog --dismissDialog: " + e);
        }
    }

    public final void applyMessage() {
        if (!TextUtils.isEmpty(message)) {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(message);
        }
    }

    public final void setMessage(String message) {
        this.message = message;
        // loadingText stays null until onCreate runs on the first show, so before that the text is
        // only stored.
        if (loadingText != null) {
            this.loadingText.setVisibility(View.VISIBLE);
            this.loadingText.setText(message);
        }
    }

    public void showSafely() {
        try {
            // A context that is not an Activity, such as an application context, never shows the
            // dialog.
            if (context != null && context instanceof Activity) {
                if (!((Activity) this.context).isFinishing()) {
                    show();
                }
            }
        } catch (Exception e) {
            Logger.log("LoadDialog --showLoadingDialog: " + e);
        }
    }

    public void showMessage(String msg) {
        setMessage(msg);
        showSafely();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.loading_view);
        loadingText = this.findViewById(ResourceIds.loading_view_tv);
        ProgressBar progressBar = this.findViewById(ResourceIds.loading_view_progressbar);
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // A null or empty message leaves the text view as the layout defines it.
        this.applyMessage();
    }
}
