// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener.
package p5;

public interface n_2 {
    void a(q6.lw0 reward);
}
