package unnamed;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.nio.ByteBuffer;

public abstract class FlatBufferTable {
    public int tagKey;
    public int minSdkVersion;
    public int size;
    public Object tagType;

    /**
     * The no-argument constructor creates the shared AppConfig2 default on first use. The int
     * constructor skips this.
     */
    public FlatBufferTable() {
        if (AppConfig2.defaultInstance == null) {
            AppConfig2.defaultInstance = new AppConfig2(14);
        }
    }

    public FlatBufferTable(int i) {
    }

    /**
     * Reads a short from the ByteBuffer in tagType at minSdkVersion + i. Any index at or past size
     * yields 0.
     */
    public int getOffset(int i) {
        return i < this.size ? ((ByteBuffer) this.tagType).getShort(this.minSdkVersion + i) : 0;
    }

    public abstract Object getTagInternal(View view);

    /**
     * On older platforms the value is read from the view tag under tagKey. It is returned only if
     * it is an instance of the Class held in tagType, and otherwise as null.
     */
    public Object getTagValue(View view) {
        Object tag;
        if (Build.VERSION.SDK_INT >= this.minSdkVersion) {
            tag = getTagInternal(view);
        } else {
            tag = view.getTag(this.tagKey);
            if (!((Class) this.tagType).isInstance(tag)) {
                tag = null;
            }
        }
        return tag;
    }

    public abstract boolean isTagValueChanged(Object oldValue, Object newValue);

    public abstract void setTagInternal(View view, Object value);

    /**
     * Below minSdkVersion, the tag is written only when isTagValueChanged reports a change. An
     * accessibility delegate is installed first, reusing the view's compat delegate when there is
     * one, and the change is then announced with size as the change type.
     */
    public void setTagValue(View view, Object value) {
        if (Build.VERSION.SDK_INT >= this.minSdkVersion) {
            setTagInternal(view, value);
        } else if (isTagValueChanged(getTagValue(view), value)) {
            AccessibilityDelegateCompat accessibilityDelegate = ViewCompat.getAccessibilityDelegate(view);
            ViewCompat.setAccessibilityDelegate(view,
                    accessibilityDelegate == null ? new AccessibilityDelegateCompat() : accessibilityDelegate);
            view.setTag(this.tagKey, value);
            ViewCompatHelper.notifyAccessibilityStateChanged(this.size, view);
        }
    }
}
