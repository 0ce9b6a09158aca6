/*
 * Carries two strings, comefrom and Way_Type, between Android components as a Parcelable;
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * rebuilds instances from a parcel.
 */
package deliver.amllt.cn;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonEntity implements Parcelable {
    private String comefrom;
    private String Way_Type;
    /**
     * Reads comefrom then Way_Type, matching writeToParcel; changing the order on one side alone
     * swaps the two values.
     */
    protected CommonEntity(Parcel in) {
        comefrom = in.readString();
        Way_Type = in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comefrom);
        dest.writeString(Way_Type);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it unparcels a CommonEntity.
     */
    public static final Parcelable.Creator<CommonEntity> CREATOR = new Parcelable.Creator<CommonEntity>() {
        public CommonEntity createFromParcel(Parcel in) {
            return new CommonEntity(in);
        }
        public CommonEntity[] newArray(int size) {
            return new CommonEntity[size];
        }
    };

    public String getcomefrom(){
        return comefrom;
    }
    public String getWay_Type(){
        return Way_Type;
    }

    public void setcomefrom(String _comefrom){
        this.comefrom = _comefrom;
    }
    public void setWay_Type(String _Way_Type){
        this.Way_Type = _Way_Type;
    }
}
