/*
 * Binds a ManageDeviceModel to a device row: tvDeviceName shows the device name, and txtOS shows
 * the location and the update time joined by " - ". setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the model once and writes both texts. Bit 0x1 records a model change and bit 0x2 a
 * full invalidation, and either one triggers the update.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

public class ManageDeviceListItemRowBindingImpl extends ManageDeviceListItemRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the logo and delete icons are listed, in slots 3 and 4. Slot 0 is the CardView
        // root, and slots 1 and 2 hold the two text views, which mapBindings finds through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvLogoDevice, 3);
        sViewsWithIds.put(R.id.imvDelete, 4);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ManageDeviceListItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ManageDeviceListItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root and both bound text views have their mapping tags cleared once the array is
        // filled.
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.txtOS.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setModel passes to notifyPropertyChanged; any other id is rejected
        // with false.
        if (1 == variableId) {
            setModel((vn.zennorex.app.models.ManageDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.zennorex.app.models.ManageDeviceModel Model) {
        // The field is stored before the flag is set, so the rebind triggered next reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags together means a setModel that arrives during binding
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLocationJavaLangObjectModelUpdateAt = null;

        vn.zennorex.app.models.ManageDeviceModel model = mModel;
        java.lang.String modelDeviceName = null;
        java.lang.String modelUpdateAt = null;
        java.lang.String modelLocation = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null.
                if (model != null) {
                    // read model.updateAtTime
                    modelUpdateAt = model.getUpdateAtTime();
                    // read model.deviceName
                    modelDeviceName = model.getDeviceName();
                    // read model.location
                    modelLocation = model.getLocation();
                }


                // read (model.location) + (" - ")
                modelLocationJavaLangObjectModelUpdateAt = (modelLocation) + (" - ");
                // read ((model.location) + (" - ")) + (model.updateAtTime)
                modelLocationJavaLangObjectModelUpdateAt = (modelLocationJavaLangObjectModelUpdateAt) + (modelUpdateAt);
        }
        // String concatenation turns null parts into the text "null". A location of "Office" and
        // an update time of "12:30" give "Office - 12:30", while a null model gives "null - null".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, modelDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOS, modelLocationJavaLangObjectModelUpdateAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
