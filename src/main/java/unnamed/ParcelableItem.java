/*
 * A named item with an enabled flag that Android can pass through a Parcel. writeToParcel writes
 * the name and then the flag as one byte. CREATOR reads them back in that same order through the
 * private Parcel constructor, so the write and read orders must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableItem implements Parcelable {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelItemCreator();
    private String name;
    private boolean enabled;

    public ParcelableItem() {
        this.name = "";
        this.enabled = false;
    }

    private ParcelableItem(Parcel in) {
        name = in.readString();
        // Any nonzero byte reads as enabled, although writeToParcel only ever writes 0 or 1.
        enabled = in.readByte() != 0;
    }

    public ParcelableItem(String itemName, boolean enabled) {
        this.name = itemName;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setEnabled(boolean newStatus) {
        enabled = newStatus;
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors or other special objects in the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    static class ParcelItemCreator implements Parcelable.Creator<ParcelableItem> {
        public ParcelableItem createFromParcel(Parcel in) {
            return new ParcelableItem(in);
        }

        public ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    }
}
