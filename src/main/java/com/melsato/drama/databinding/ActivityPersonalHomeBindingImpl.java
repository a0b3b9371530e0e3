/*
 * Implements the activity_personal_home binding by finding its views by ID into a
 * twenty-three-slot array once, passing slots 1 to 22 to the base fields and keeping slot 0 as the
 * CoordinatorLayout root. No variables or observed fields take part: setVariable stores nothing
 * and onFieldChange reports no change. The only state is therefore a dirty flag, which is set when
 * the binding is invalidated and cleared when executeBindings runs under this object's lock.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melsato.drama.R;

public class ActivityPersonalHomeBindingImpl extends ActivityPersonalHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view IDs and values are slots. Most keys are literal integers and three come
        // from R classes; each slot from 1 to 22 appears once, which leaves slot 0 for the root.
        sViewsWithIds.put(2131230858, 1);
        sViewsWithIds.put(2131230975, 2);
        sViewsWithIds.put(2131232855, 3);
        sViewsWithIds.put(2131230986, 4);
        sViewsWithIds.put(R.id.view_person_home_top, 5);
        sViewsWithIds.put(2131232996, 6);
        sViewsWithIds.put(2131232998, 7);
        sViewsWithIds.put(2131231172, 8);
        sViewsWithIds.put(2131232349, 9);
        sViewsWithIds.put(2131230861, 10);
        sViewsWithIds.put(2131232578, 11);
        sViewsWithIds.put(2131232849, 12);
        sViewsWithIds.put(com.jallazo.sdk.R.id.left_image, 13);
        sViewsWithIds.put(2131232848, 14);
        sViewsWithIds.put(2131232997, 15);
        sViewsWithIds.put(2131232999, 16);
        sViewsWithIds.put(2131232847, 17);
        sViewsWithIds.put(com.jallazo.sdk.R.id.right_image, 18);
        sViewsWithIds.put(2131232967, 19);
        sViewsWithIds.put(2131232788, 20);
        sViewsWithIds.put(2131232482, 21);
        sViewsWithIds.put(2131233026, 22);
    }

    private @NonNull
    final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityPersonalHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three is the root slot plus the twenty-two mapped IDs; mapBindings walks the tree
        // from root and fills a slot whenever it meets a view whose ID is in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: slot 13 becomes avatarImage, slot 21 backImage and slot 22
        // viewPager, while slots 3 and 5, both plain Views, become topDivider and bottomDivider.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (TextView) bindings[10], (CollapsingToolbarLayout) bindings[2], (ConstraintLayout) bindings[4], (TextView) bindings[8], (ImageView) bindings[13], (LinearLayout) bindings[9], (ImageView) bindings[21], (Toolbar) bindings[11], (ImageView) bindings[18], (TabLayout) bindings[20], (TextView) bindings[17], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[12], (View) bindings[3], (CardView) bindings[19], (ImageView) bindings[6], (ImageView) bindings[15], (TextView) bindings[7], (TextView) bindings[16], (View) bindings[5], (ViewPager) bindings[22]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings reports true until the scheduled rebind
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
