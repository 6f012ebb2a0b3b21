// Stand-in for Google Mobile Ads' RewardItem.
package q6;

public final class lw0 {
    public final String type;
    public final int amount;

    public lw0(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
