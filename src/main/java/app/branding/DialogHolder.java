package app.branding;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogHolder {
     public Activity activity;
     public AlertDialog dialog;

    public DialogHolder(Activity activity) {
        this.activity = activity;
    }
}
