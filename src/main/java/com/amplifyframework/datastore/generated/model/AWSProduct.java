/*
 * Holds one immutable product record made of an id, a product id, a country code, a country, a
 * product type, a billing type, a price, a currency and two read-only timestamps, and exposes
 * QueryField constants naming each field for query predicates. Every field except id and the
 * timestamps is required, and all are plain Strings, price included. Instances are made by the
 * private constructor, reached through the staged builder, justId, or copyOfBuilder. The step
 * interfaces require a chained call to set productId, countryCode, country, productType,
 * billingType, price and currency in that order before build. Only id may then be added, and
 * copyOfBuilder lets an existing product's values be changed in any order. Equality, hashing and
 * the string form cover every field.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.Objects;
import java.util.UUID;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the AWSProduct type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "AWSProducts", type=Model.Type.USER, version=1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class AWSProduct implements Model {
  // Each constant pairs the model name "AWSProduct" with one field's name, giving query predicates
  // a handle on that field.
  public static final QueryField ID = field("AWSProduct", "id");
  public static final QueryField PRODUCT_ID = field("AWSProduct", "productId");
  public static final QueryField COUNTRY_CODE = field("AWSProduct", "countryCode");
  public static final QueryField COUNTRY = field("AWSProduct", "country");
  public static final QueryField PRODUCT_TYPE = field("AWSProduct", "productType");
  public static final QueryField BILLING_TYPE = field("AWSProduct", "billingType");
  public static final QueryField PRICE = field("AWSProduct", "price");
  public static final QueryField CURRENCY = field("AWSProduct", "currency");
  // All seven data fields besides id are marked required, and each has a matching null check in
  // its builder setter; id is instead filled in at build when absent.
  @ModelField(targetType="ID", isRequired = true) private final String id;
  @ModelField(targetType="String", isRequired = true) private final String productId;
  @ModelField(targetType="String", isRequired = true) private final String countryCode;
  @ModelField(targetType="String", isRequired = true) private final String country;
  @ModelField(targetType="String", isRequired = true) private final String productType;
  @ModelField(targetType="String", isRequired = true) private final String billingType;
  // price is held as text, so no numeric range or format is checked anywhere in this class, and
  // ordering by it compares strings.
  @ModelField(targetType="String", isRequired = true) private final String price;
  @ModelField(targetType="String", isRequired = true) private final String currency;
  // The two timestamps are not final and no constructor or builder here assigns them, so within
  // this class they are only read, by the getters, equals, hashCode and toString.
  @ModelField(targetType="AWSDateTime", isReadOnly = true) private Temporal.DateTime createdAt;
  @ModelField(targetType="AWSDateTime", isReadOnly = true) private Temporal.DateTime updatedAt;
  // Returns the same raw id string as getId.
  @Deprecated
  public @Override
   String resolveIdentifier() {
    return id;
  }

  // Returns the builder typed as its first step, so a chained call must go through all seven
  // required setters in order before build is reachable.
  public static ProductIdStep builder() {
      return new Builder();
  }

  /**
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static AWSProduct justId(String id) {
    // Every field but id is null here, required ones included, so copyOfBuilder on such an
    // instance throws NullPointerException at its first check.
    return new AWSProduct(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }

  // Copies all eight current values, id included, into a new builder whose setters return
  // CopyOfBuilder, so fields can be overwritten in any order; the timestamps are not carried over.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      productId,
      countryCode,
      country,
      productType,
      billingType,
      price,
      currency);
  }
  // Each step interface exposes only the next setter and returns the following step, so the chain
  // productId, countryCode, country, productType, billingType, price, currency ends at BuildStep.
  public interface ProductIdStep {
    CountryCodeStep productId(String productId);
  }


  public interface CountryCodeStep {
    CountryStep countryCode(String countryCode);
  }


  public interface CountryStep {
    ProductTypeStep country(String country);
  }


  public interface ProductTypeStep {
    BillingTypeStep productType(String productType);
  }


  public interface BillingTypeStep {
    PriceStep billingType(String billingType);
  }


  public interface PriceStep {
    CurrencyStep price(String price);
  }


  public interface CurrencyStep {
    BuildStep currency(String currency);
  }


  // Unlike the earlier steps, this one has no optional data fields; only id may be set,
  // repeatedly, before build.
  public interface BuildStep {
    AWSProduct build();
    BuildStep id(String id);
  }


  // One mutable object serves as every step: each setter stores its value and returns this under
  // the next step's type.
  public static class Builder implements ProductIdStep, CountryCodeStep, CountryStep, ProductTypeStep, BillingTypeStep, PriceStep, CurrencyStep, BuildStep {
    private String id;
    private String productId;
    private String countryCode;
    private String country;
    private String productType;
    private String billingType;
    private String price;
    private String currency;
    public Builder() {
      
    }

    /**
     * Used only by CopyOfBuilder to seed all eight values at once, skipping the per-setter null
     * checks, which CopyOfBuilder then performs itself.
     */
    private Builder(String id, String productId, String countryCode, String country, String productType, String billingType, String price, String currency) {
      this.id = id;
      this.productId = productId;
      this.countryCode = countryCode;
      this.country = country;
      this.productType = productType;
      this.billingType = billingType;
      this.price = price;
      this.currency = currency;
    }
    @Override
     public AWSProduct build() {
        // A null id gets a fresh random UUID string on each build, so two build calls on a builder
        // with no id give two products with different ids; a set id is used as given.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new AWSProduct(
          id,
          productId,
          countryCode,
          country,
          productType,
          billingType,
          price,
          currency);
    }
    
    @Override
     public CountryCodeStep productId(String productId) {
        // Each required setter null-checks before storing, so a null value fails with
        // NullPointerException at the setter that received it, leaving the earlier values already
        // stored.
        Objects.requireNonNull(productId);
        this.productId = productId;
        return this;
    }
    
    @Override
     public CountryStep countryCode(String countryCode) {
        Objects.requireNonNull(countryCode);
        this.countryCode = countryCode;
        return this;
    }
    
    @Override
     public ProductTypeStep country(String country) {
        Objects.requireNonNull(country);
        this.country = country;
        return this;
    }
    
    @Override
     public BillingTypeStep productType(String productType) {
        Objects.requireNonNull(productType);
        this.productType = productType;
        return this;
    }
    
    @Override
     public PriceStep billingType(String billingType) {
        Objects.requireNonNull(billingType);
        this.billingType = billingType;
        return this;
    }
    
    @Override
     public CurrencyStep price(String price) {
        Objects.requireNonNull(price);
        this.price = price;
        return this;
    }
    
    @Override
     public BuildStep currency(String currency) {
        Objects.requireNonNull(currency);
        this.currency = currency;
        return this;
    }
    
    /**
     * Sets the ID. Leave this blank and one will be auto generated on build.
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep id(String id) {
        // Accepts null, which simply means build will generate an id.
        this.id = id;
        return this;
    }
  }

  // As an inner class with a private constructor, it is only created through copyOfBuilder.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String productId, String countryCode, String country, String productType, String billingType, String price, String currency) {
      super(id, productId, countryCode, country, productType, billingType, price, currency);
      // The checks run after super has copied the values and throw NullPointerException at the
      // first required field the source product lacks, in the order listed.
      Objects.requireNonNull(productId);
      Objects.requireNonNull(countryCode);
      Objects.requireNonNull(country);
      Objects.requireNonNull(productType);
      Objects.requireNonNull(billingType);
      Objects.requireNonNull(price);
      Objects.requireNonNull(currency);
    }
    
    /**
     * Each override only narrows the return type; the cast holds because the superclass setter
     * returns this, which is this CopyOfBuilder.
     */
    @Override
     public CopyOfBuilder productId(String productId) {
      return (CopyOfBuilder) super.productId(productId);
    }
    
    @Override
     public CopyOfBuilder countryCode(String countryCode) {
      return (CopyOfBuilder) super.countryCode(countryCode);
    }
    
    @Override
     public CopyOfBuilder country(String country) {
      return (CopyOfBuilder) super.country(country);
    }
    
    @Override
     public CopyOfBuilder productType(String productType) {
      return (CopyOfBuilder) super.productType(productType);
    }
    
    @Override
     public CopyOfBuilder billingType(String billingType) {
      return (CopyOfBuilder) super.billingType(billingType);
    }
    
    @Override
     public CopyOfBuilder price(String price) {
      return (CopyOfBuilder) super.price(price);
    }
    
    @Override
     public CopyOfBuilder currency(String currency) {
      return (CopyOfBuilder) super.currency(currency);
    }
  }
  

  public static class AWSProductIdentifier extends ModelIdentifier<AWSProduct> {
    private static final long serialVersionUID = 1L;
    public AWSProductIdentifier(String id) {
      super(id);
    }
  }
  
  // Assigns the eight settable fields without null checks, which is what lets justId leave
  // required fields null.
  private AWSProduct(String id, String productId, String countryCode, String country, String productType, String billingType, String price, String currency) {
    this.id = id;
    this.productId = productId;
    this.countryCode = countryCode;
    this.country = country;
    this.productType = productType;
    this.billingType = billingType;
    this.price = price;
    this.currency = currency;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AWSProduct awsProduct = (AWSProduct) obj;
      // Compares all ten fields, timestamps included, so two products with the same id but a
      // different price are unequal.
      return Objects.equals(getId(), awsProduct.getId()) &&
              Objects.equals(getProductId(), awsProduct.getProductId()) &&
              Objects.equals(getCountryCode(), awsProduct.getCountryCode()) &&
              Objects.equals(getCountry(), awsProduct.getCountry()) &&
              Objects.equals(getProductType(), awsProduct.getProductType()) &&
              Objects.equals(getBillingType(), awsProduct.getBillingType()) &&
              Objects.equals(getPrice(), awsProduct.getPrice()) &&
              Objects.equals(getCurrency(), awsProduct.getCurrency()) &&
              Objects.equals(getCreatedAt(), awsProduct.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), awsProduct.getUpdatedAt());
      }
  }
  
  @Override
   public int hashCode() {
    // Concatenates the string forms of all fields and hashes the result; id "p1", productId "a",
    // countryCode "US", country "B", productType "C", billingType "D", price "9.99", currency
    // "USD" and null timestamps hash the string "p1aUSBCD9.99USDnullnull".
    return new StringBuilder()
      .append(getId())
      .append(getProductId())
      .append(getCountryCode())
      .append(getCountry())
      .append(getProductType())
      .append(getBillingType())
      .append(getPrice())
      .append(getCurrency())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // Prints every field in declaration order, with nulls shown as "null", which is how an
    // instance made by justId appears.
    return new StringBuilder()
      .append("AWSProduct {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("productId=" + String.valueOf(getProductId()) + ", ")
      .append("countryCode=" + String.valueOf(getCountryCode()) + ", ")
      .append("country=" + String.valueOf(getCountry()) + ", ")
      .append("productType=" + String.valueOf(getProductType()) + ", ")
      .append("billingType=" + String.valueOf(getBillingType()) + ", ")
      .append("price=" + String.valueOf(getPrice()) + ", ")
      .append("currency=" + String.valueOf(getCurrency()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
  public String getId() {
      return id;
  }
  
  public String getProductId() {
      return productId;
  }
  
  public String getCountryCode() {
      return countryCode;
  }
  
  public String getCountry() {
      return country;
  }
  
  public String getProductType() {
      return productType;
  }
  
  public String getBillingType() {
      return billingType;
  }
  
  // Returns the price exactly as stored, with no parsing or formatting.
  public String getPrice() {
      return price;
  }
  
  public String getCurrency() {
      return currency;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
}
