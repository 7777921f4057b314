/*
 * Five kinds of billing request, with NONE meaning no request.
 */
package unnamed;

public enum BillingRequestType {
   QUERY_INVENTORY,
   QUERY_PURCHASE,
   NONE,
   PURCHASE_FLOW_IN_APP,
   PURCHASE_FLOW_SUBS;
}
