/*
 * Holds one subscription-trial record for Amplify DataStore: a user id, start and end dates and a
 * platform string, plus createdAt and updatedAt fields that the constructor leaves null. Callers
 * build instances through a chain of step interfaces that demands userId, startDate, endDate and
 * platform in that order before build, which fills in a random UUID when no id was given.
 * copyOfBuilder seeds a builder from an existing instance so single fields can be changed on a
 * copy. The QueryField constants name fields for query predicates, and justId makes a placeholder
 * that carries only an id.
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

/** This is an auto generated class representing the AWSSubscriptionTrial type in your schema. */
@ModelConfig(pluralName = "AWSSubscriptionTrials", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
}) @SuppressWarnings("all")
public final class AWSSubscriptionTrial implements Model {
  // Each constant binds the model name to one field name for use in query predicates; no constant
  // is declared for createdAt or updatedAt.
  public static final QueryField ID = QueryField.field("AWSSubscriptionTrial", "id");
  public static final QueryField USER_ID = QueryField.field("AWSSubscriptionTrial", "userId");
  public static final QueryField START_DATE = QueryField.field("AWSSubscriptionTrial", "startDate");
  public static final QueryField END_DATE = QueryField.field("AWSSubscriptionTrial", "endDate");
  public static final QueryField PLATFORM = QueryField.field("AWSSubscriptionTrial", "platform");
  // These two are not final and neither constructor nor builder assigns them, so on any instance
  // made here they stay null; isReadOnly tells the framework not to accept them as client input.
  @ModelField(targetType="AWSDateTime", isReadOnly = true) private Temporal.DateTime createdAt;
  @ModelField(targetType="AWSDateTime", isReadOnly = true) private Temporal.DateTime updatedAt;
  // Required by the schema, but only build guarantees a value; justId passes whatever it is given,
  // null included.
  @ModelField(targetType="ID", isRequired = true) private final String id;
  @ModelField(targetType="String", isRequired = true) private final String userId;
  @ModelField(targetType="AWSDateTime", isRequired = true) private final Temporal.DateTime startDate;
  @ModelField(targetType="AWSDateTime", isRequired = true) private final Temporal.DateTime endDate;
  @ModelField(targetType="String", isRequired = true) private final String platform;
  @Override
  @Deprecated
   public String resolveIdentifier() {
    // Returns the same raw string as getId.
    return id;
  }
  
  public String getId() {
      return id;
  }
  
  public String getUserId() {
      return userId;
  }
  
  public Temporal.DateTime getStartDate() {
      return startDate;
  }
  
  public Temporal.DateTime getEndDate() {
      return endDate;
  }
  
  public String getPlatform() {
      return platform;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  // No null checks happen here, which lets justId create an instance whose required fields are
  // null; every null check lives in the builder setters.
  private AWSSubscriptionTrial(String id, String userId, Temporal.DateTime startDate, Temporal.DateTime endDate, String platform) {
    this.id = id;
    this.userId = userId;
    this.startDate = startDate;
    this.endDate = endDate;
    this.platform = platform;
  }
  
  @Override
   public boolean equals(Object obj) {
      // The getClass comparison means an instance never equals an object of any other class, even
      // one that shares its fields.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {AWSSubscriptionTrial awsSubscriptionTrial = (AWSSubscriptionTrial) obj;
      // The timestamps take part, so two records with the same data are unequal when one has
      // createdAt set and the other has null.
      return Objects.equals(getId(), awsSubscriptionTrial.getId()) &&
              Objects.equals(getUserId(), awsSubscriptionTrial.getUserId()) &&
              Objects.equals(getStartDate(), awsSubscriptionTrial.getStartDate()) &&
              Objects.equals(getEndDate(), awsSubscriptionTrial.getEndDate()) &&
              Objects.equals(getPlatform(), awsSubscriptionTrial.getPlatform()) &&
              Objects.equals(getCreatedAt(), awsSubscriptionTrial.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), awsSubscriptionTrial.getUpdatedAt());
      }
  }
  
  @Override
   public int hashCode() {
    // Concatenates the string form of every field and hashes the result; a null field appends
    // "null". Different values can produce the same string, for example id "a" with userId "bc"
    // and id "ab" with userId "c", which only causes a hash collision.
    return new StringBuilder()
      .append(getId())
      .append(getUserId())
      .append(getStartDate())
      .append(getEndDate())
      .append(getPlatform())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // String.valueOf prints absent fields as "null" rather than throwing.
    return new StringBuilder()
      .append("AWSSubscriptionTrial {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("startDate=" + String.valueOf(getStartDate()) + ", ")
      .append("endDate=" + String.valueOf(getEndDate()) + ", ")
      .append("platform=" + String.valueOf(getPlatform()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
  // The return type exposes only userId, so the compiler enforces the order userId, startDate,
  // endDate, platform, and build becomes reachable only after all four.
  public static UserIdStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static AWSSubscriptionTrial justId(String id) {
    // Passes nothing but the id, so every other required field is null; this skips the builder's
    // checks.
    return new AWSSubscriptionTrial(
      id,
      null,
      null,
      null,
      null
    );
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // createdAt and updatedAt are not passed, so a copy built from this builder has null
    // timestamps. The CopyOfBuilder constructor throws NullPointerException if any required field
    // is null, for example on a justId instance.
    return new CopyOfBuilder(id,
      userId,
      startDate,
      endDate,
      platform);
  }
  public interface UserIdStep {
    StartDateStep userId(String userId);
  }
  

  public interface StartDateStep {
    EndDateStep startDate(Temporal.DateTime startDate);
  }
  

  public interface EndDateStep {
    PlatformStep endDate(Temporal.DateTime endDate);
  }
  

  public interface PlatformStep {
    BuildStep platform(String platform);
  }
  

  // id is optional and offered only at the last step, together with build.
  public interface BuildStep {
    AWSSubscriptionTrial build();
    BuildStep id(String id);
  }
  

  // One mutable object implements every step, and each setter returns this typed as the next step.
  // If id is never set, each call to build on the same builder yields a new UUID, so two builds
  // give two distinct records.
  public static class Builder implements UserIdStep, StartDateStep, EndDateStep, PlatformStep, BuildStep {
    private String id;
    private String userId;
    private Temporal.DateTime startDate;
    private Temporal.DateTime endDate;
    private String platform;
    public Builder() {
      
    }
    
    private Builder(String id, String userId, Temporal.DateTime startDate, Temporal.DateTime endDate, String platform) {
      this.id = id;
      this.userId = userId;
      this.startDate = startDate;
      this.endDate = endDate;
      this.platform = platform;
    }
    
    @Override
     public AWSSubscriptionTrial build() {
        // Keeps an id set through id() or taken over from a copy; otherwise it uses a random UUID
        // string.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new AWSSubscriptionTrial(
          id,
          userId,
          startDate,
          endDate,
          platform);
    }
    
    @Override
     public StartDateStep userId(String userId) {
        // requireNonNull throws NullPointerException before the assignment, so a null argument
        // leaves the earlier value unchanged.
        Objects.requireNonNull(userId);
        this.userId = userId;
        return this;
    }
    
    @Override
     public EndDateStep startDate(Temporal.DateTime startDate) {
        Objects.requireNonNull(startDate);
        this.startDate = startDate;
        return this;
    }
    
    @Override
     public PlatformStep endDate(Temporal.DateTime endDate) {
        Objects.requireNonNull(endDate);
        this.endDate = endDate;
        return this;
    }
    
    @Override
     public BuildStep platform(String platform) {
        Objects.requireNonNull(platform);
        this.platform = platform;
        return this;
    }
    
    /** 
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    @Override
    public BuildStep id(String id) {
        // A null is accepted here, and it makes build generate a UUID.
        this.id = id;
        return this;
    }
  }
  

  // This is an inner, non-static class, so it exists only through copyOfBuilder on an instance.
  // Its overrides return CopyOfBuilder, so any field can be reset in any order and build can be
  // called at any point.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String userId, Temporal.DateTime startDate, Temporal.DateTime endDate, String platform) {
      super(id, userId, startDate, endDate, platform);
      // The checks run after super has stored the values, so a null required field rejects the
      // copy as a whole.
      Objects.requireNonNull(userId);
      Objects.requireNonNull(startDate);
      Objects.requireNonNull(endDate);
      Objects.requireNonNull(platform);
    }
    
    @Override
     public CopyOfBuilder userId(String userId) {
      // The cast always succeeds because the parent setter returns this.
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder startDate(Temporal.DateTime startDate) {
      return (CopyOfBuilder) super.startDate(startDate);
    }
    
    @Override
     public CopyOfBuilder endDate(Temporal.DateTime endDate) {
      return (CopyOfBuilder) super.endDate(endDate);
    }
    
    @Override
     public CopyOfBuilder platform(String platform) {
      return (CopyOfBuilder) super.platform(platform);
    }
  }
  

  // Wraps the plain id string as the model's identifier type.
  public static class AWSSubscriptionTrialIdentifier extends ModelIdentifier<AWSSubscriptionTrial> {
    private static final long serialVersionUID = 1L;
    public AWSSubscriptionTrialIdentifier(String id) {
      super(id);
    }
  }
  
}
