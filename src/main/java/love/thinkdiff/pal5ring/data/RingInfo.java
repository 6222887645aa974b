/*
 * Holds one sound entry: a short display brief, its length as text and the raw resource id to
 * play; values come from the constructor or setters and are read back through the getters.
 */
package love.thinkdiff.pal5ring.data;

/**
 * RingInfo.java of love.thinkdiff.pal5ring.data
 *
 * 铃声信息
 */
public class RingInfo {
    private String mBrief = null;  //简要
    private String mLength = null; //时长
    private int    mResId = 0;     //ID
    
    /**
     * Leaves brief and length null and the id 0 until the setters fill them.
     */
    public RingInfo() {
    }
    
    public RingInfo(String brief, String length, int resId) {
        this.mBrief = brief;
        this.mLength = length;
        this.mResId = resId;
    }
    public String getBrief() {
        return mBrief;
    }
    public void setBrief(String brief) {
        this.mBrief = brief;
    }
    public String getLength() {
        return mLength;
    }
    public void setLength(String length) {
        this.mLength = length;
    }
    public int getResId() {
        return mResId;
    }
    public void setResId(int resId) {
        this.mResId = resId;
    }
    @Override
    public String toString() {
        return "RingInfo [mBrief=" + mBrief + ", mLength=" + mLength + ", mResId=" + mResId + "]";
    }
}
