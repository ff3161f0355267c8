/*
 * Carries a named place between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: name, cityName, cityID, area, then a flag
 * byte and, only when the flag is 1, latitude and longitude. CREATOR is what the platform uses to
 * rebuild the object from such a parcel.
 */
package tang.com.maplibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * A place picked on the map or in a search: its name, point, city and area, handed between the
 * screens in an Intent.
 */
public class AddressBean implements Parcelable {

    private String name;
    private LatLonPoint latLonPoint;
    private String cityName;
    private String cityID;
    private String area;

    public AddressBean() {
    }

    /**
     * City name, city id and area stay null until their setters run.
     */
    public AddressBean(String name, LatLonPoint latLonPoint) {
        this.name = name;
        this.latLonPoint = latLonPoint;
    }

    protected AddressBean(Parcel in) {
        name = in.readString();
        cityName = in.readString();
        cityID = in.readString();
        area = in.readString();
        // A zero flag means no point was written, so a null point comes back null. Java evaluates
        // arguments left to right, so the first double read is the latitude, matching the write
        // order.
        if (in.readByte() != 0) {
            latLonPoint = new LatLonPoint(in.readDouble(), in.readDouble());
        }
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(cityName);
        dest.writeString(cityID);
        dest.writeString(area);
        dest.writeByte((byte) (latLonPoint == null ? 0 : 1));
        if (latLonPoint != null) {
            dest.writeDouble(latLonPoint.getLatitude());
            dest.writeDouble(latLonPoint.getLongitude());
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
