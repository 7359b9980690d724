// Stand-in for androidx.databinding:viewbinding's ViewBinding, which no registry here serves:
// the one member that the app's *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
