/*
 * Chooses the nav title, header, info, footer and action texts for a flow-completed screen, and
 * decides whether the user may enter. The flow type and preapproved flag are stored through
 * setFlowType and setPreapproved. Each text getter then picks a string resource from three inputs:
 * the flow type ("invite", "join_closed" or "join_open"), the preapproved flag, and whether
 * getMyUsers reports more than one user. Unknown flow types give empty strings and no entry. The
 * setters should be called before the getters, since the getters read the stored state on every
 * call.
 */
package com.pelbetra.base.presenters;

import android.content.Context;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.FlowCompletedContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.TextUtils;

import javax.inject.Inject;

public class FlowCompletedPresenter extends BasePresenter<FlowCompletedContract.View>
    implements FlowCompletedContract.Presenter {

  private final CommunitiesService communitiesService;
  private final UsersService usersService;

  @Inject
  public FlowCompletedPresenter(CommunitiesService communitiesService,
      UsersService usersService) {
    this.communitiesService = communitiesService;
    this.usersService = usersService;
  }

  /**
   * Starts as "" so a getter called before setFlowType falls to the default branch. Switching on a
   * null String would throw a NullPointerException.
   */
  private String flowType = "";
  /**
   * Defaults to false, and only the "invite" and "join_closed" branches read it.
   */
  private boolean preapproved;

  @Override
  public void onViewAttached(com.pelbetra.base.contracts.FlowCompletedContract.View view) {
    super.onViewAttached(view);
  }

  @Override
  public void setFlowType(String flowType) {
    // Input that TextUtils.isEmpty judges empty is stored as "", so the switch statements below
    // land on their default cases.
    this.flowType = TextUtils.isEmpty(flowType) ? "" : flowType;
  }

  @Override
  public void setPreapproved(boolean preapproved) {
    this.preapproved = preapproved;
  }

  @Override
  public String getNavTitle(Context context) {
    // The resource is chosen by flow type, then by preapproval, then by user count. For example,
    // "invite", not preapproved, with two users gives fragment_flow_completed_multi_add_nav.
    switch (flowType) {
      case "invite":
        // isAddingUser is evaluated on each call, so every getter call can block on UsersService.
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_multi_add_preapproved_nav)
              : context.getString(R.string.fragment_flow_completed_multi_new_preapproved_nav);
        } else {
          return isAddingUser() ?
              context.getString(R.string.fragment_flow_completed_multi_add_nav) : context
              .getString(R.string.fragment_flow_completed_multi_new_nav);
        }
      case "join_closed":
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_preapproved_nav)
              : context.getString(R.string.fragment_flow_completed_closed_new_preapproved_nav);
        } else {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_nav)
              : context.getString(R.string.fragment_flow_completed_closed_new_nav);
        }
      // Open joins have no preapproved variant, so the flag is ignored here and in the other
      // getters.
      case "join_open":
        return isAddingUser() ? context.getString(R.string.fragment_flow_completed_open_add_nav)
            : context.getString(R.string.fragment_flow_completed_open_new_nav);
      default:
        return "";
    }
  }

  @Override
  public String getHeader(Context context) {
    // Follows the same decision tree as getNavTitle, picking the title resources.
    switch (flowType) {
      case "invite":
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_multi_add_preapproved_title)
              : context.getString(R.string.fragment_flow_completed_multi_new_preapproved_title);
        } else {
          return isAddingUser() ?
              context.getString(R.string.fragment_flow_completed_multi_add_title) : context
              .getString(R.string.fragment_flow_completed_multi_new_title);
        }
      case "join_closed":
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_preapproved_title)
              : context.getString(R.string.fragment_flow_completed_closed_new_preapproved_title);
        } else {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_title)
              : context.getString(R.string.fragment_flow_completed_closed_new_title);
        }
      case "join_open":
        return isAddingUser() ? context.getString(R.string.fragment_flow_completed_open_add_title)
            : context.getString(R.string.fragment_flow_completed_open_new_title);
      default:
        return "";
    }
  }

  @Override
  public String getInfo(Context context) {
    switch (flowType) {
      case "invite":
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_multi_add_preapproved_info)
              : context.getString(R.string.fragment_flow_completed_multi_new_preapproved_info);
        } else {
          // Only the non-preapproved invite texts take a format argument: the root community's
          // translation for "micro_community_name" in the current locale.
          return isAddingUser() ?
              context.getString(R.string.fragment_flow_completed_multi_add_info,
                  getMicroCommunityName(context)) : context
              .getString(R.string.fragment_flow_completed_multi_new_info,
                  getMicroCommunityName(context));
        }
      case "join_closed":
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_preapproved_info)
              : context.getString(R.string.fragment_flow_completed_closed_new_preapproved_info);
        } else {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_info)
              : context.getString(R.string.fragment_flow_completed_closed_new_info);
        }
      // In the new-user case the info text is formatted with the root community's name, so
      // getRootCommunity must return a community here.
      case "join_open":
        return isAddingUser() ? context.getString(R.string.fragment_flow_completed_open_add_info)
            : context
                .getString(R.string.fragment_flow_completed_open_new_info,
                    getRootCommunity().getName());
      default:
        return "";
    }
  }

  /**
   * The footer text uses the resources ending in "_detail".
   */
  @Override
  public String getFooter(Context context) {
    switch (flowType) {
      case "invite":
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_multi_add_preapproved_detail)
              : context.getString(R.string.fragment_flow_completed_multi_new_preapproved_detail);
        } else {
          return isAddingUser() ?
              context.getString(R.string.fragment_flow_completed_multi_add_detail) : context
              .getString(R.string.fragment_flow_completed_multi_new_detail);
        }
      case "join_closed":
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_preapproved_detail)
              : context.getString(R.string.fragment_flow_completed_closed_new_preapproved_detail);
        } else {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_detail)
              : context.getString(R.string.fragment_flow_completed_closed_new_detail);
        }
      case "join_open":
        return isAddingUser() ? context.getString(R.string.fragment_flow_completed_open_add_detail)
            : context.getString(R.string.fragment_flow_completed_open_new_detail);
      default:
        return "";
    }
  }

  /**
   * The action text uses the "_action" resources, following the same tree.
   */
  @Override
  public String getAction(Context context) {
    switch (flowType) {
      case "invite":
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_multi_add_preapproved_action)
              : context.getString(R.string.fragment_flow_completed_multi_new_preapproved_action);
        } else {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_multi_add_action)
              : context.getString(R.string.fragment_flow_completed_multi_new_action);
        }
      case "join_closed":
        if (isPreapproved()) {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_preapproved_action)
              : context.getString(R.string.fragment_flow_completed_closed_new_preapproved_action);
        } else {
          return isAddingUser() ? context
              .getString(R.string.fragment_flow_completed_closed_add_action)
              : context.getString(R.string.fragment_flow_completed_closed_new_action);
        }
      case "join_open":
        return isAddingUser() ? context.getString(R.string.fragment_flow_completed_open_add_action)
            : context.getString(R.string.fragment_flow_completed_open_new_action);
      default:
        return "";
    }
  }

  /**
   * Entry is allowed for invite and closed joins only when preapproved, always for open joins, and
   * never for an unknown or empty flow type.
   */
  @Override
  public boolean canEnter() {
    switch (flowType) {
      case "invite":
      case "join_closed":
        return isPreapproved();
      case "join_open":
        return true;
      default:
        return false;
    }
  }

  @Override
  public Community getRootCommunity() {
    // Delegates to CommunitiesService on each call; nothing is cached here.
    return communitiesService.getRootCommunity();
  }

  /**
   * Blocks the calling thread until getMyUsers emits its first list. More than one user counts as
   * adding: a size of 2 picks the "add" resources and a size of 1 picks "new". If the Observable
   * completes without emitting, blockingFirst throws.
   */
  private boolean isAddingUser() {
    return usersService.getMyUsers().blockingFirst().size() > 1;
  }

  private boolean isPreapproved() {
    return preapproved;
  }

  /**
   * Looks up the translation with the locale from the Context's resource configuration, so the
   * result follows that configuration at call time.
   */
  private String getMicroCommunityName(Context context) {
    String microName = getRootCommunity()
        .getTranslation("micro_community_name", context.getResources().getConfiguration().locale);
    return microName;
  }
}
