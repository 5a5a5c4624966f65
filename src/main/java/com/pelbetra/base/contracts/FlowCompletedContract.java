package com.pelbetra.base.contracts;

import android.content.Context;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

/**
 * Contract for the screen shown when a flow is completed.
 */
public interface FlowCompletedContract {

    interface View extends BaseView {

    }

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Sets if the user was preapproved
         *
         * @param preapproved if we preapproved
         */
        void setPreapproved(boolean preapproved);

        /**
         * Sets the type of the flow
         *
         * @param flowType the type of flow
         */
        void setFlowType(String flowType);


        /**
         * Gets the root community
         *
         * @return the root community
         */
        Community getRootCommunity();

        /**
         * Gets the header of the screen.
         *
         * @param context context to inflate resources
         * @return header of flow
         */
        String getHeader(Context context);

        /**
         * Gets the footer of the screen.
         *
         * @param context context to inflate resources
         * @return footer of flow
         */
        String getFooter(Context context);


        /**
         * Gets the info of the screen.
         *
         * @param context context to inflate resources
         * @return info of flow
         */
        String getInfo(Context context);


        /**
         * Gets the action of the screen.
         *
         * @param context context to inflate resources
         * @return button title of flow
         */
        String getAction(Context context);


        /**
         * Gets the navigation title
         */
        String getNavTitle(Context context);


        /**
         * Indicates if the user can enter the community
         *
         * @return if user can enter community
         */
        boolean canEnter();

    }

}
