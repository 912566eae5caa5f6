// Stand-in for the data-binding adapters library (not served by any registry here): the
// android:checked adapter that generated bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Sets a CompoundButton's checked state only when it changes, so listeners fire once.
 */
public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
