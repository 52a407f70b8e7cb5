/*
 * Stands in for the MSA device-id SDK's com.bun.supplier.IdSupplier (vendor SDK, not served by any
 * registry): the ids the device answers; only the OAID is asked for.
 */
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
