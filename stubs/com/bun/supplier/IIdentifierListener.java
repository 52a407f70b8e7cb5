/*
 * Stands in for the MSA (China Mobile Security Alliance) device-id SDK's
 * com.bun.supplier.IIdentifierListener, a vendor SDK no registry serves: the answer to InitSdk.
 */
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
