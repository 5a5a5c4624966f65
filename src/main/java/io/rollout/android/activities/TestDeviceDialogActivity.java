/*
 * Shows the outcome of device pairing from the launching intent's extras: the boolean "isEnabled"
 * picks either a success dialog or an error dialog whose message is the "error" extra.
 */
package io.rollout.android.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A visual dialog indicating success or failure.
 */
public class TestDeviceDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isEnabled = getIntent().getExtras().getBoolean("isEnabled");
        // The empty listener still lets the OK button's default dismissal close the dialog.
        DialogInterface.OnClickListener dismissClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        };

        if (isEnabled) {
            new AlertDialog.Builder(this)
                    .setTitle("Device Paired Successfully")
                    .setMessage("Congratulations!")
                    .setPositiveButton("OK", dismissClickListener)
                    .show();
        } else {
            // Read only on the failure path; a missing key yields a null message.
            String error = getIntent().getExtras().getString("error");
            new AlertDialog.Builder(this)
                    .setTitle("Pairing Error")
                    .setMessage(error)
                    .setPositiveButton("OK", dismissClickListener)
                    .show();
        }
    }
}
