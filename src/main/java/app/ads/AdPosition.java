/*
 * Immutable pair of an ad unit ID and a position name. Two instances are equal only when both
 * fields match, and the pair prints as [name--id] in logs.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdPosition {

    public final String adUnitId;

    public final String positionName;

    public AdPosition(String adUnitId, String positionName) {
        this.adUnitId = adUnitId;
        this.positionName = positionName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdPosition)) {
            return false;
        }

        final AdPosition other = (AdPosition) o;

        if (!Intrinsics.areEqual(adUnitId, other.adUnitId)) {
            return false;
        }

        if (!Intrinsics.areEqual(positionName, other.positionName)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields, so both must be non-null whenever an AdPosition is
        // hashed; equals alone tolerates nulls.
        int result = adUnitId.hashCode();
        result = 31 * result + positionName.hashCode();
        return result;
    }

    public String toString() {
        return "[" + positionName + "--" + adUnitId + "]";
    }
}
