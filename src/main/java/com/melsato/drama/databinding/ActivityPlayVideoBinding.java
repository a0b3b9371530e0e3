/*
 * Holds typed references to the views of the activity_play_video layout: a SuperPlayerView
 * surrounded by ad containers, close and back images, a countdown label and constraint guidelines.
 * Callers get an instance from an inflate method, which creates the view tree from the layout, or
 * from bind, which wraps a tree that is already inflated. Every path goes through ViewDataBinding.
 * It picks the concrete subclass registered for the layout, and that subclass's constructor fills
 * these final fields, so each field points at the same view for the binding's whole life.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.melsato.drama.R;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adBackButton;

    @NonNull
    public final ImageView adCloseButton;

    @NonNull
    public final ConstraintLayout consAdContent;

    @NonNull
    public final ConstraintLayout consAdContentPause;

    @NonNull
    public final FrameLayout flAdContainerBottom;

    @NonNull
    public final FrameLayout flAdContainerTop;

    /**
     * Guidelines draw nothing; they are anchors for other views' constraints, so moving one at run
     * time shifts every view constrained to it.
     */
    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final Guideline guideline9;

    @NonNull
    public final ImageView ivAdClose;

    @NonNull
    public final TextView tvAdCountdown;

    @NonNull
    public final SuperPlayerView videoView;

    /**
     * Parameters run in a different order from the field declarations, so a caller must supply
     * each view in the position shown here, not in field order.
     */
    public ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView adBackButton, ImageView adCloseButton, ImageView ivAdClose,
            ConstraintLayout consAdContentPause, ConstraintLayout consAdContent,
            FrameLayout flAdContainerBottom, FrameLayout flAdContainerTop, Guideline guideline10,
            Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
            Guideline guideline7, Guideline guideline8, Guideline guideline9,
            TextView tvAdCountdown, SuperPlayerView videoView) {
        // The base class keeps the component and root, and it sizes its table of observed fields
        // from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.adBackButton = adBackButton;
        this.adCloseButton = adCloseButton;
        this.ivAdClose = ivAdClose;
        this.consAdContentPause = consAdContentPause;
        this.consAdContent = consAdContent;
        this.flAdContainerBottom = flAdContainerBottom;
        this.flAdContainerTop = flAdContainerTop;
        this.guideline10 = guideline10;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.tvAdCountdown = tvAdCountdown;
        this.videoView = videoView;
    }

    /**
     * Uses the default component; with attachToRoot true the new tree is added to root, otherwise
     * root only lends layout parameters.
     */
    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for
        // R.layout.activity_play_video.
        return (ActivityPlayVideoBinding)ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false yields a detached tree without parent layout
        // parameters.
        return (ActivityPlayVideoBinding)ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, null, false, component);
    }

    /**
     * Wraps a tree already inflated from activity_play_video instead of creating one; view must be
     * that layout's root.
     */
    public static ActivityPlayVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPlayVideoBinding)ViewDataBinding.<ActivityPlayVideoBinding>bind(component, view, R.layout.activity_play_video);
    }
}
