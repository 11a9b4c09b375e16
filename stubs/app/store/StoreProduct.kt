// Stands in for the Superwall SDK's store product, which the project names app.store.StoreProduct.
package app.store

class StoreProduct(val productIdentifier: String)
