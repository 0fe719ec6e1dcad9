/*
 * Result of an address update: success carries the saved Address, and failure carries AddressError
 * details. Each constructor sets all three final fields, so getAddress is null on failure and
 * getErrors is null on success, and callers choose the getter by isSuccess.
 */
package at.android.melrefen.backend.data;

import at.android.melrefen.model.Address;

public class UpdateAddressDataResponse {

    private final boolean mSuccess;
    private final AddressError mErrors;
    private final Address mAddress;

    /**
     * A null address still yields a success response, because the flag depends only on which
     * factory is called.
     */
    public static UpdateAddressDataResponse createValid(Address address) {
        return new UpdateAddressDataResponse(address);
    }

    public static UpdateAddressDataResponse createInvalid(AddressError errors) {
        return new UpdateAddressDataResponse(errors);
    }

    protected UpdateAddressDataResponse(AddressError errors) {
        mErrors = errors;
        mSuccess = false;
        mAddress = null;
    }

    protected UpdateAddressDataResponse(Address address) {
        mAddress = address;
        mSuccess = true;
        mErrors = null;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public AddressError getErrors() {
        return mErrors;
    }

    public Address getAddress() {
        return mAddress;
    }

    @Override
    public String toString() {
        return "UpdateAddressDataResponse{" +
                "mSuccess=" + mSuccess +
                ", mErrors=" + mErrors +
                ", mAddress=" + mAddress +
                '}';
    }
}
