/*
 * Decides from the cached user's community membership status whether the payment wall is shown.
 */
package com.pelbetra.base.utils;

import androidx.annotation.NonNull;

import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.models.User;

import java.util.Objects;

public class PaymentWallUtils {

    private PaymentWallUtils() {
        throw new AssertionError("No instances!");
    }

    public static boolean shouldShowPaymentWall(@NonNull AppComponent appComponent) {
        User currentUser = appComponent.usersService().getCachedUser();

        if(currentUser == null) {
            return false;
        }

        // A null status throws NullPointerException here; with no cached user the method already
        // returned false.
        switch (Objects.requireNonNull(currentUser.getCommunityMembershipStatus())) {
            case "trial_in_progress":
            case "not_applicable":
                return false;
            case "membership_prompt":
            case "trial_prompt":
            case "trial_ended":
            case "payment_issue":
            case "reauthorize_payment":
                return true;
            // Unlisted statuses fall back to the ability check: the wall shows when the user may
            // not READ "app".
            default:
                return !appComponent.ability().can(currentUser, Ability.Action.READ, "app");
        }
    }
}
