/*
 * Named, ordered list of flight filters that can travel in a Parcel and be shown as a list item of
 * a fixed view type. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them: name, sortOrder, filters, state.
 */
package app.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentedor.models.entity.FlightFilter;
import com.rentedor.models.entity.ListItem;

import java.util.ArrayList;
import java.util.List;

public class FilterList extends FilterBase implements ListItem, Parcelable {
    public static final Creator<FilterList> CREATOR = new Creator<FilterList>() {
        @Override // android.os.Parcelable.Creator
        public FilterList createFromParcel(Parcel in) {
            return new FilterList(in);
        }

        @Override // android.os.Parcelable.Creator
        public FilterList[] newArray(int size) {
            return new FilterList[size];
        }
    };
    private String name;
    /**
     * Only the value 1 counts as active in isActive.
     */
    private int state;
    private List<FlightFilter> filters = new ArrayList();
    private int sortOrder;

    @Override // com.rentedor.models.entity.ListItem
    public int getViewType() {
        return 7;
    }

    /**
     * Always collapsed; setViewExpanded ignores its argument.
     */
    @Override // com.rentedor.models.entity.ListItem
    public boolean isViewExpanded() {
        return false;
    }

    @Override // com.rentedor.models.entity.ListItem
    public void setViewExpanded(boolean viewExpanded) {
    }

    public FilterList() {
    }

    /**
     * The read order must match writeToParcel, or the fields are filled from the wrong positions.
     */
    public FilterList(Parcel in) {
        this.name = in.readString();
        this.sortOrder = in.readInt();
        // Appends into the list created by the field initializer, which has already run before
        // this constructor body.
        in.readList(this.filters, FlightFilter.class.getClassLoader());
        this.state = in.readInt();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeInt(this.sortOrder);
        parcel.writeList(this.filters);
        parcel.writeInt(this.state);
    }

    /**
     * Returns the live list, so changes to it change this FilterList.
     */
    public List<FlightFilter> getFilters() {
        return this.filters;
    }

    public boolean isActive() {
        return this.state == 1;
    }
}
