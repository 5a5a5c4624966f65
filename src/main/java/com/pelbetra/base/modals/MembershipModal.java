/*
 * Modal that decides whether to show from PaymentWallUtils.shouldShowPaymentWall and, when shown,
 * picks which payment screen to open. With the membershipV2 flag on and a membership status of
 * "membership_prompt", it opens a paywall for the current community's HRN with true as the last
 * argument. Any other status, or the flag being off, opens the generic payment wall. show reads
 * the user and community through blocking calls, so it waits on those services on the calling
 * thread.
 */
package com.pelbetra.base.modals;

import android.content.Context;

import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.utils.PaymentWallUtils;
import com.pelbetra.base.utils.RoxService;

import io.reactivex.Observable;

public class MembershipModal extends Modal {

  private RoxService roxService;

    public MembershipModal(Context context) {
        super(context);
    }

    public MembershipModal(Context context, AppComponent component) {
        super(context, component);
    }

    @Override
    public void show() {
        if (component.roxService().getFlags().membershipV2.isEnabled()) {
          String m = component.usersService().getCurrentUserBlocking().getCommunityMembershipStatus();
          switch (m) {
            case "membership_prompt":
              Community community = component.communitiesService().getCurrentCommunityBlocking();
              HRN hrn = new HRN(community.getId(), "Community");
              context.startActivity(IntentFactory.paywall(context, hrn, "access_paid", true));
              break;
            default:
              context.startActivity(IntentFactory.paymentWall(context));
              break;
          }
        } else {
          context.startActivity(IntentFactory.paymentWall(context));
        }
    }

    @Override
    public Observable<Pair<Modal, Boolean>> canShow() {
        return Observable.just(
            new Pair<Modal, Boolean>(this, PaymentWallUtils.shouldShowPaymentWall(component))
        );
    }
}
