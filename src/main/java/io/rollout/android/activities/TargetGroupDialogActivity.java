/*
 * Asks the user to confirm joining the target group named in the launching intent's extra. The
 * answer is reported by broadcasting one of two action strings through the application context, so
 * a receiver registered for those actions learns the choice.
 */
package io.rollout.android.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class TargetGroupDialogActivity extends Activity {

    /**
     * Action strings for the two answers; each broadcast carries no extras, so the action alone
     * tells which button was pressed.
     */
    public static final String TARGET_GROUP_ACTIVITY_RESULT_YES = "io.rollout.android.activities.targetGroupResultYes";
    public static final String TARGET_GROUP_ACTIVITY_RESULT_NO = "io.rollout.android.activities.targetGroupResultNo";

    public static final String TARGET_GROUP_ACTIVITY_EXTRA_NAME = "targetGroupName";

    private String targetGroupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the launching intent to carry extras; a missing name makes the title and message
        // read "null".
        targetGroupName = getIntent().getExtras().getString(TARGET_GROUP_ACTIVITY_EXTRA_NAME);
        // With cancelable set to false, back or outside taps cannot dismiss the dialog, so only
        // Yes or No closes it, and each of them sends exactly one broadcast.
        new AlertDialog.Builder(this)
                .setTitle(targetGroupName + " Target Group")
                .setMessage("Please confirm you wish to join " + targetGroupName + " target group")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(TARGET_GROUP_ACTIVITY_RESULT_YES);
                        // Sent through the application context rather than this activity.
                        getApplicationContext().sendBroadcast(intent);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(TARGET_GROUP_ACTIVITY_RESULT_NO);
                        getApplicationContext().sendBroadcast(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
