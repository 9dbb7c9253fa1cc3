package com.jallenex.cxmobile.lrp.core.flow;

import androidx.annotation.Nullable;

import com.jallenex.cxmobile.lrp.fragment.LrpFragment;

/**
 * One page of a flow (sign-in, sign-up, reset password, ...): the fragment that shows it, the tag it
 * is shown under (also its back-stack name, which a screen's back handling matches) and its step
 * number in the flow, which the screens' step indicators follow. Each flow class picks these for the
 * section it is built for; a screen observes the flow states its view model publishes and hands
 * each fragment to its dispatcher.
 */
public class FlowState {

    @Nullable
    private String tag;
    private int sectionIndex;
    @Nullable
    private LrpFragment fragment;

    @Nullable
    public String getTag() {
        return tag;
    }

    public void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    /** The same tag, under the name the page flows set it with. */
    public void setFragmentTag(@Nullable String tag) {
        this.tag = tag;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    /** The step number the screen shows for this page: the section's index in its flow. */
    public int getPage() {
        return sectionIndex;
    }

    /** The page's fragment; null when the section had nothing to show (the screen then ignores it). */
    @Nullable
    public LrpFragment getFragment() {
        return fragment;
    }

    public void setFragment(@Nullable LrpFragment fragment) {
        this.fragment = fragment;
    }

    // The welcome page's forms. The state a screen publishes as its flow action is the page's step;
    // a page joins the back stack unless its flow says otherwise.
    private boolean addToBackStack = true;

    public int getState() {
        return sectionIndex;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public void setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
    }
}
