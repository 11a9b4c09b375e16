/*
 * Holds one wish entry with title, text, status, upvote count, author id, timestamps and platform.
 * Its comments link to AWSWishComment rows through their wishId. Instances come from a step
 * builder that demands all eight data fields in a fixed order, title through platform, and then
 * build, which adds a random UUID id when none was set. copyOfBuilder copies an existing instance
 * into a builder whose setters can be called in any order. justId makes a placeholder with only an
 * id, and the QueryField constants name fields for query predicates.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.HasMany;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/** This is an auto generated class representing the AWSWish type in your schema. */
@ModelConfig(pluralName = "AWSWishes", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
}) @SuppressWarnings("all")
public final class AWSWish implements Model {
  // Each constant pairs the model name with one field name; CREATED_AT and UPDATED_AT exist here
  // because the timestamps are ordinary required fields of this model.
  public static final QueryField ID = QueryField.field("AWSWish", "id");
  public static final QueryField TITLE = QueryField.field("AWSWish", "title");
  public static final QueryField TEXT = QueryField.field("AWSWish", "text");
  public static final QueryField STATUS = QueryField.field("AWSWish", "status");
  public static final QueryField UPVOTES = QueryField.field("AWSWish", "upvotes");
  public static final QueryField AUTHOR_ID = QueryField.field("AWSWish", "authorId");
  public static final QueryField CREATED_AT = QueryField.field("AWSWish", "createdAt");
  public static final QueryField UPDATED_AT = QueryField.field("AWSWish", "updatedAt");
  public static final QueryField PLATFORM = QueryField.field("AWSWish", "platform");
  // Initialised to null and final, so getComments on any instance made here returns null. The
  // HasMany annotation tells the framework that the related rows are found by matching their
  // wishId to this id.
  @HasMany(associatedWith = "wishId", type = AWSWishComment.class) @ModelField(targetType="AWSWishComment") private final List<AWSWishComment> comments = null;
  @ModelField(targetType="ID", isRequired = true) private final String id;
  @ModelField(targetType="String", isRequired = true) private final String title;
  @ModelField(targetType="String", isRequired = true) private final String text;
  // The Java type AwsWishStatus differs in case from the schema name AWSWishStatus given in
  // targetType.
  @ModelField(targetType="AWSWishStatus", isRequired = true) private final AwsWishStatus status;
  // A boxed Integer, so null is possible on a justId instance; the builder rejects null but no
  // range is checked, so negative counts pass.
  @ModelField(targetType="Int", isRequired = true) private final Integer upvotes;
  @ModelField(targetType="String", isRequired = true) private final String authorId;
  // Unlike models whose timestamps are read-only, these are supplied by the caller through the
  // builder and are required there.
  @ModelField(targetType="AWSDateTime", isRequired = true) private final Temporal.DateTime createdAt;
  @ModelField(targetType="AWSDateTime", isRequired = true) private final Temporal.DateTime updatedAt;
  @ModelField(targetType="String", isRequired = true) private final String platform;
  @Override
  @Deprecated
   public String resolveIdentifier() {
    // Returns the same string as getId.
    return id;
  }
  
  public String getId() {
      return id;
  }
  
  public String getTitle() {
      return title;
  }
  
  public String getText() {
      return text;
  }
  
  public AwsWishStatus getStatus() {
      return status;
  }
  
  public Integer getUpvotes() {
      return upvotes;
  }
  
  public String getAuthorId() {
      return authorId;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  public String getPlatform() {
      return platform;
  }
  
  public List<AWSWishComment> getComments() {
      return comments;
  }
  
  // Stores its arguments without checks; the builder setters and the CopyOfBuilder constructor are
  // where nulls are rejected.
  private AWSWish(String id, String title, String text, AwsWishStatus status, Integer upvotes, String authorId, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, String platform) {
    this.id = id;
    this.title = title;
    this.text = text;
    this.status = status;
    this.upvotes = upvotes;
    this.authorId = authorId;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.platform = platform;
  }
  
  @Override
   public boolean equals(Object obj) {
      // Same-reference check first; the getClass test then rules out other types and null.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {AWSWish awsWish = (AWSWish) obj;
      // Compares every data field but not comments, so two wishes with different loaded comment
      // lists still compare equal.
      return Objects.equals(getId(), awsWish.getId()) &&
              Objects.equals(getTitle(), awsWish.getTitle()) &&
              Objects.equals(getText(), awsWish.getText()) &&
              Objects.equals(getStatus(), awsWish.getStatus()) &&
              Objects.equals(getUpvotes(), awsWish.getUpvotes()) &&
              Objects.equals(getAuthorId(), awsWish.getAuthorId()) &&
              Objects.equals(getCreatedAt(), awsWish.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), awsWish.getUpdatedAt()) &&
              Objects.equals(getPlatform(), awsWish.getPlatform());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the concatenated string forms of the same nine fields used by equals, so equal
    // instances produce equal hashes. Because values run together without separators, different
    // field splits can collide, for example title "ab" with text "c" and title "a" with text "bc".
    return new StringBuilder()
      .append(getId())
      .append(getTitle())
      .append(getText())
      .append(getStatus())
      .append(getUpvotes())
      .append(getAuthorId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getPlatform())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // Absent fields print as "null"; comments are left out, as they are in equals.
    return new StringBuilder()
      .append("AWSWish {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("title=" + String.valueOf(getTitle()) + ", ")
      .append("text=" + String.valueOf(getText()) + ", ")
      .append("status=" + String.valueOf(getStatus()) + ", ")
      .append("upvotes=" + String.valueOf(getUpvotes()) + ", ")
      .append("authorId=" + String.valueOf(getAuthorId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("platform=" + String.valueOf(getPlatform()))
      .append("}")
      .toString();
  }
  
  // Typed as TitleStep, so the caller must supply title, text, status, upvotes, authorId,
  // createdAt, updatedAt and platform in that order before build is offered.
  public static TitleStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static AWSWish justId(String id) {
    // Every field except id is null, so getters on the result return null for required fields. It
    // skips the builder checks entirely.
    return new AWSWish(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // Passes all nine stored fields, so unlike a model with read-only timestamps, a copy keeps the
    // original createdAt and updatedAt unless they are reset. Any null field, as on a justId
    // instance, makes the CopyOfBuilder constructor throw.
    return new CopyOfBuilder(id,
      title,
      text,
      status,
      upvotes,
      authorId,
      createdAt,
      updatedAt,
      platform);
  }
  public interface TitleStep {
    TextStep title(String title);
  }
  

  public interface TextStep {
    StatusStep text(String text);
  }
  

  public interface StatusStep {
    UpvotesStep status(AwsWishStatus status);
  }
  

  public interface UpvotesStep {
    AuthorIdStep upvotes(Integer upvotes);
  }
  

  public interface AuthorIdStep {
    CreatedAtStep authorId(String authorId);
  }
  

  public interface CreatedAtStep {
    UpdatedAtStep createdAt(Temporal.DateTime createdAt);
  }
  

  public interface UpdatedAtStep {
    PlatformStep updatedAt(Temporal.DateTime updatedAt);
  }
  

  public interface PlatformStep {
    BuildStep platform(String platform);
  }
  

  // The only step where id can be given or build called; id returns BuildStep again, so it can be
  // repeated and the last value wins.
  public interface BuildStep {
    AWSWish build();
    BuildStep id(String id);
  }
  

  // A single mutable object implementing every step interface; each setter stores its value and
  // returns this as the next step. Build does not clear state, so a builder built twice without an
  // id yields two wishes with the same data but different UUIDs.
  public static class Builder implements TitleStep, TextStep, StatusStep, UpvotesStep, AuthorIdStep, CreatedAtStep, UpdatedAtStep, PlatformStep, BuildStep {
    private String id;
    private String title;
    private String text;
    private AwsWishStatus status;
    private Integer upvotes;
    private String authorId;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private String platform;
    public Builder() {
      
    }
    
    private Builder(String id, String title, String text, AwsWishStatus status, Integer upvotes, String authorId, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, String platform) {
      this.id = id;
      this.title = title;
      this.text = text;
      this.status = status;
      this.upvotes = upvotes;
      this.authorId = authorId;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.platform = platform;
    }
    
    @Override
     public AWSWish build() {
        // A preset id, from id() or from a copied instance, is kept; otherwise a random UUID
        // string is used.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        // comments is not passed because the field is fixed at null in its declaration.
        return new AWSWish(
          id,
          title,
          text,
          status,
          upvotes,
          authorId,
          createdAt,
          updatedAt,
          platform);
    }
    
    @Override
     public TextStep title(String title) {
        // Throws NullPointerException on null before assigning, so the chain stops and the field
        // keeps its previous value.
        Objects.requireNonNull(title);
        this.title = title;
        return this;
    }
    
    @Override
     public StatusStep text(String text) {
        Objects.requireNonNull(text);
        this.text = text;
        return this;
    }
    
    @Override
     public UpvotesStep status(AwsWishStatus status) {
        Objects.requireNonNull(status);
        this.status = status;
        return this;
    }
    
    @Override
     public AuthorIdStep upvotes(Integer upvotes) {
        // Only null is rejected; zero and negative values are stored as given.
        Objects.requireNonNull(upvotes);
        this.upvotes = upvotes;
        return this;
    }
    
    @Override
     public CreatedAtStep authorId(String authorId) {
        Objects.requireNonNull(authorId);
        this.authorId = authorId;
        return this;
    }
    
    @Override
     public UpdatedAtStep createdAt(Temporal.DateTime createdAt) {
        // Both timestamps are taken from the caller as given; no check ties updatedAt to be at or
        // after createdAt.
        Objects.requireNonNull(createdAt);
        this.createdAt = createdAt;
        return this;
    }
    
    @Override
     public PlatformStep updatedAt(Temporal.DateTime updatedAt) {
        Objects.requireNonNull(updatedAt);
        this.updatedAt = updatedAt;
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
        // Null is allowed and makes build fall back to a generated UUID.
        this.id = id;
        return this;
    }
  }
  

  // A non-static inner class, created only by copyOfBuilder. Its overrides narrow each return type
  // to CopyOfBuilder, so fields can be changed in any order and build is always reachable.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String title, String text, AwsWishStatus status, Integer upvotes, String authorId, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, String platform) {
      super(id, title, text, status, upvotes, authorId, createdAt, updatedAt, platform);
      // Runs after super stores the values and checks every copied field except id, rejecting a
      // source instance with any missing required field.
      Objects.requireNonNull(title);
      Objects.requireNonNull(text);
      Objects.requireNonNull(status);
      Objects.requireNonNull(upvotes);
      Objects.requireNonNull(authorId);
      Objects.requireNonNull(createdAt);
      Objects.requireNonNull(updatedAt);
      Objects.requireNonNull(platform);
    }
    
    @Override
     public CopyOfBuilder title(String title) {
      // The cast holds because the parent setter always returns this, which is a CopyOfBuilder
      // here.
      return (CopyOfBuilder) super.title(title);
    }
    
    @Override
     public CopyOfBuilder text(String text) {
      return (CopyOfBuilder) super.text(text);
    }
    
    @Override
     public CopyOfBuilder status(AwsWishStatus status) {
      return (CopyOfBuilder) super.status(status);
    }
    
    @Override
     public CopyOfBuilder upvotes(Integer upvotes) {
      return (CopyOfBuilder) super.upvotes(upvotes);
    }
    
    @Override
     public CopyOfBuilder authorId(String authorId) {
      return (CopyOfBuilder) super.authorId(authorId);
    }
    
    @Override
     public CopyOfBuilder createdAt(Temporal.DateTime createdAt) {
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
     public CopyOfBuilder updatedAt(Temporal.DateTime updatedAt) {
      return (CopyOfBuilder) super.updatedAt(updatedAt);
    }
    
    @Override
     public CopyOfBuilder platform(String platform) {
      return (CopyOfBuilder) super.platform(platform);
    }
  }
  

  // Wraps the id string as the typed identifier for this model.
  public static class AWSWishIdentifier extends ModelIdentifier<AWSWish> {
    private static final long serialVersionUID = 1L;
    public AWSWishIdentifier(String id) {
      super(id);
    }
  }
  
}
