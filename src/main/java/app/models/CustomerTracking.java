/*
 * Immutable order counts and established-customer flags, overall and split into media and fashion.
 * Its constructor takes a bitmask of the fields that were present and refuses to build an instance
 * unless all six bits are set. equals and hashCode both use all six fields, so equal instances
 * always hash alike.
 */
package app.models;

import serialization.SerializationHelper;

import de.melrefen.mxapi.models.CustomerTracking$Companion;

public final class CustomerTracking {
	public final int orderCount;
	public final boolean isEstablishedCustomer;
	public final int mediaOrderCount;
	public final boolean mediaIsEstablishedCustomer;
	public final int fashionOrderCount;
	public final boolean fashionIsEstablishedCustomer;

	public CustomerTracking(int seen,
				int orderCount,
				boolean isEstablishedCustomer,
				int mediaOrderCount,
				boolean mediaIsEstablishedCustomer,
				int fashionOrderCount,
				boolean fashionIsEstablishedCustomer) {
		// 63 covers the six low bits. For example, seen = 31 leaves the bit of value 32 unset, so
		// 31 & 63 = 31 and the check fails. Higher bits are ignored: 127 & 63 = 63 passes.
		if (63 != (seen & 63)) {
			SerializationHelper.throwMissingFields(seen, 63, CustomerTrackingSerializer.INSTANCE.getDescriptor());
			// throw null cannot complete normally. If the helper ever returned, a
			// NullPointerException would be thrown here, so no field is ever assigned on a failed
			// check.
			throw null;
		}

		this.orderCount = orderCount;
		this.isEstablishedCustomer = isEstablishedCustomer;
		this.mediaOrderCount = mediaOrderCount;
		this.mediaIsEstablishedCustomer = mediaIsEstablishedCustomer;
		this.fashionOrderCount = fashionOrderCount;
		this.fashionIsEstablishedCustomer = fashionIsEstablishedCustomer;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof CustomerTracking)) {
			return false;
		} else {
			CustomerTracking tracking = (CustomerTracking)other;
         
			 // Fields are compared in declaration order, and the first mismatch returns false.
			 if (this.orderCount != tracking.orderCount) {
				return false;
			} else if (this.isEstablishedCustomer != tracking.isEstablishedCustomer) {
				return false;
			} else if (this.mediaOrderCount != tracking.mediaOrderCount) {
				return false;
			} else if (this.mediaIsEstablishedCustomer != tracking.mediaIsEstablishedCustomer) {
				return false;
			} else if (this.fashionOrderCount != tracking.fashionOrderCount) {
				return false;
			} else {
				return this.fashionIsEstablishedCustomer == tracking.fashionIsEstablishedCustomer;
			}
		}
	}

	@Override
	public int hashCode() {
		// A standard 31-multiplier fold. Booleans count as 1 or 0. Integer.hashCode mixes each order count
		// into the running result.
		int result = Integer.hashCode(this.orderCount) * 31;
		// Worked example: orderCount 1 with every other field 0 or false hashes to 31^5 =
		// 28629151. Int overflow wraps as Java defines.
		int established = this.isEstablishedCustomer ? 1 : 0;
		result = ((result + established) * 31 + Integer.hashCode(this.mediaOrderCount)) * 31;

		int mediaEstablished = this.mediaIsEstablishedCustomer ? 1 : 0;
		result = ((result + mediaEstablished) * 31 + Integer.hashCode(this.fashionOrderCount)) * 31;

		int fashionEstablished = this.fashionIsEstablishedCustomer ? 1 : 0;
		return result + fashionEstablished;
	}

	@Override
	public String toString() {
		return "CustomerTracking(orderCount=" + this.orderCount + ", isEstablishedCustomer=" + this.isEstablishedCustomer + ", mediaOrderCount=" + this.mediaOrderCount + ", mediaIsEstablishedCustomer=" + this.mediaIsEstablishedCustomer + ", fashionOrderCount=" + this.fashionOrderCount + ", fashionIsEstablishedCustomer=" + this.fashionIsEstablishedCustomer + ")";
	}

	public static final CustomerTracking$Companion Companion = new CustomerTracking$Companion();
}
