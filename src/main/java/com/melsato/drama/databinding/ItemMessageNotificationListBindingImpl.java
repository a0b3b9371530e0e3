/*
 * Implements ItemMessageNotificationListBinding by copying the MessageListBean's title,
 * messageType and content into three labels. The constructor maps eight views and passes them in
 * superclass order, then calls invalidateAll. The root takes slot 0 and type, title and content
 * take slots 1 to 3; the others are found through sViewsWithIds. setMessage and invalidateAll set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings takes and clears the
 * bits, and if either of the two is set it writes all three strings, each null when no bean is
 * set.
 */
package com.melsato.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public class ItemMessageNotificationListBindingImpl extends ItemMessageNotificationListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views without bound values are found by id, in slots 4 to 7; the constructor
        // reads the three bound labels from slots 1 to 3, which is why 8 slots are requested.
        sViewsWithIds.put(R.id.message_point, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.collapse_message, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemMessageNotificationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMessageNotificationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: collapseMessage is slot 7 but passed first, and
        // type is slot 1 but passed last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the three labels that receive bound text; the root's tag is cleared
        // just after.
        this.content.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a refresh of everything; it lies inside the 0x3 mask, so all
                // three labels are rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                // Id 2 is this class's message variable; any other id is refused with false. A
                // value of the wrong type fails the cast with ClassCastException.
                setMessage((com.melsato.drama.bean.MessageListBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.melsato.drama.bean.MessageListBean Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 2 immediately; the labels change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a setMessage during binding
            // set a fresh bit and request its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTitle = null;
        java.lang.String messageContent = null;
        java.lang.String messageMessageType = null;
        // The field is read once, so all three getters run on the same bean even if setMessage
        // replaces it during this pass.
        com.melsato.drama.bean.MessageListBean message = mMessage;

        // One test covers all three labels, since each depends only on message. After
        // setMessage(m) the flags are 0x1, and 0x1 & 0x3 is non-zero, so all three getters are
        // called.
        if ((dirtyFlags & 0x3L) != 0) {

                if (message != null) {
                    // read message.messageType
                    messageMessageType = message.getMessageType();
                    // read message.content
                    messageContent = message.getContent();
                    // read message.title
                    messageTitle = message.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three labels are always written together; a null message sends null to each
            // setText call rather than skipping them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, messageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, messageMessageType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
