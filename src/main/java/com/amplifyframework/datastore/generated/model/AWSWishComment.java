/*
 * Immutable record of a comment on a wish: required text, author id and two timestamps, plus an
 * optional wish id. Instances come only from the private constructor, reached through the staged
 * Builder, through copyOfBuilder, or through justId. The step interfaces make callers set text,
 * then authorId, then createdAt, then updatedAt before build becomes reachable, with id and wishId
 * optional at the end. build supplies a random UUID when no id was given. The QueryField constants
 * name the same fields for query predicates, and equals, hashCode and toString each cover all six
 * fields.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.Objects;
import java.util.UUID;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the AWSWishComment type in your schema. */
@ModelConfig(pluralName = "AWSWishComments", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
@Index(name = "byWish", fields = {"wishId"})
public final class AWSWishComment implements Model {
  // Each constant pairs the model name with a field name spelled exactly as the fields below, so
  // predicates built from them refer to those fields.
  public static final QueryField ID = field("AWSWishComment", "id");
  public static final QueryField TEXT = field("AWSWishComment", "text");
  public static final QueryField WISH_ID = field("AWSWishComment", "wishId");
  public static final QueryField AUTHOR_ID = field("AWSWishComment", "authorId");
  public static final QueryField CREATED_AT = field("AWSWishComment", "createdAt");
  public static final QueryField UPDATED_AT = field("AWSWishComment", "updatedAt");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String text;
  // wishId is the only field without isRequired, and it is the field the byWish index covers, so
  // it may be null.
  private final @ModelField(targetType="ID") String wishId;
  private final @ModelField(targetType="String", isRequired = true) String authorId;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime updatedAt;
  public String getId() {
      return id;
  }
  
  public String getText() {
      return text;
  }
  
  public String getWishId() {
      return wishId;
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
  
  // The constructor does no null checks itself, which is why justId can leave required fields
  // null.
  private AWSWishComment(String id, String text, String wishId, String authorId, Temporal.DateTime createdAt, Temporal.DateTime updatedAt) {
    this.id = id;
    this.text = text;
    this.wishId = wishId;
    this.authorId = authorId;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AWSWishComment AWSWishComment = (AWSWishComment) obj;
      // Objects.equals handles null fields, so two justId instances with the same id compare equal
      // instead of throwing.
      return Objects.equals(getId(), AWSWishComment.getId()) &&
              Objects.equals(getText(), AWSWishComment.getText()) &&
              Objects.equals(getWishId(), AWSWishComment.getWishId()) &&
              Objects.equals(getAuthorId(), AWSWishComment.getAuthorId()) &&
              Objects.equals(getCreatedAt(), AWSWishComment.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), AWSWishComment.getUpdatedAt());
      }
   }
   
   @Override
   public int hashCode() {
      // Hashes the concatenated string forms of all fields, with nulls appended as "null"; for
      // example justId("a") hashes the string "anullnullnullnullnull".
      return new StringBuilder()
        .append(getId())
        .append(getText())
        .append(getWishId())
        .append(getAuthorId())
        .append(getCreatedAt())
        .append(getUpdatedAt())
        .toString()
        .hashCode();
   }
   
   @Override
   public String toString() {
      // For justId("a") this yields "AWSWishComment {id=a, text=null, wishId=null, authorId=null,
      // createdAt=null, updatedAt=null}".
      return new StringBuilder()
        .append("AWSWishComment {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("text=" + String.valueOf(getText()) + ", ")
        .append("wishId=" + String.valueOf(getWishId()) + ", ")
        .append("authorId=" + String.valueOf(getAuthorId()) + ", ")
        .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
        .append("updatedAt=" + String.valueOf(getUpdatedAt()))
        .append("}")
        .toString();
   }
   
   // Returns only the first stage, so text, authorId, createdAt and updatedAt must be supplied in
   // that order before build, id or wishId can be called.
   public static TextStep builder() {
      return new Builder();
   }
   
  /** 
   * WARNING: Do not set ID when creating a new object. Leave this blank and one will be auto generated for you.
   * This should only be set when referring to an already existing object.
   * @return an instance
   */
  public static AWSWishComment justId(String id) {
    // Only id is set and the other five fields are null, including required ones, because this
    // path skips the builder's null checks.
    return new AWSWishComment(
      id,
      null,
      null,
      null,
      null,
      null
    );
  }
   
   // Seeds a CopyOfBuilder with this object's current values; its constructor rejects null
   // required fields, so calling this on a justId instance throws NullPointerException.
   public CopyOfBuilder copyOfBuilder() {
      return new CopyOfBuilder(id,
        text,
        wishId,
        authorId,
        createdAt,
        updatedAt);
   }
   
   // Each step interface exposes one setter that returns the next step, so the compiler enforces
   // the setter order.
   public interface TextStep {
      AuthorIdStep text(String text);
   }
   
   public interface AuthorIdStep {
      CreatedAtStep authorId(String authorId);
   }
   
   public interface CreatedAtStep {
      UpdatedAtStep createdAt(Temporal.DateTime createdAt);
   }
   
   public interface UpdatedAtStep {
      BuildStep updatedAt(Temporal.DateTime updatedAt);
   }
   
   // Only this last stage offers build, and its id and wishId setters return BuildStep, so both
   // can be set repeatedly or skipped.
   public interface BuildStep {
      AWSWishComment build();
      BuildStep id(String id);
      BuildStep wishId(String wishId);
   }
   

   // One mutable object implements every stage and returns itself, so the stage types only narrow
   // which methods a caller sees.
   public static class Builder implements TextStep, AuthorIdStep, CreatedAtStep, UpdatedAtStep, BuildStep {
      private String id;
      private String text;
      private String wishId;
      private String authorId;
      private Temporal.DateTime createdAt;
      private Temporal.DateTime updatedAt;
      @Override
      public AWSWishComment build() {
          // Without an id a random UUID is generated, so calling build twice on an id-less builder
          // gives two objects with different ids.
          String id = this.id != null ? this.id : UUID.randomUUID().toString();
          
          return new AWSWishComment(
          id,
          text,
          wishId,
          authorId,
          createdAt,
          updatedAt);
      }
      
      @Override
       public AuthorIdStep text(String text) {
          // The required setters reject null with NullPointerException, so a completed chain
          // guarantees those four fields are non-null.
          Objects.requireNonNull(text);
           this.text = text;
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
          Objects.requireNonNull(createdAt);
           this.createdAt = createdAt;
          return this;
       }
      
      @Override
       public BuildStep updatedAt(Temporal.DateTime updatedAt) {
          Objects.requireNonNull(updatedAt);
           this.updatedAt = updatedAt;
          return this;
       }
      
      @Override
       public BuildStep wishId(String wishId) {
           // No null check here, so passing null clears any earlier wishId.
           this.wishId = wishId;
          return this;
       }
      
      /** 
       * @param id id
       * @return Current Builder instance, for fluent method chaining
       */
      @Override
      public BuildStep id(String id) {
          // Also unchecked: a null id makes build generate a fresh UUID.
          this.id = id;
          return this;
      }
      
      public Builder() {}
      
       /**
        * Assigns values without the setter checks; CopyOfBuilder repeats those checks in its own
        * constructor.
        */
       private Builder(String id, String text, String wishId, String authorId, Temporal.DateTime createdAt, Temporal.DateTime updatedAt) {
        this.id = id;
        this.text = text;
        this.wishId = wishId;
        this.authorId = authorId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
      }
   }
   

   // A non-static inner class, so it can only be created through copyOfBuilder on an existing
   // instance. Its overrides return CopyOfBuilder, letting callers change any field in any order
   // rather than following the staged sequence.
   public final class CopyOfBuilder extends Builder {
      private CopyOfBuilder(String id, String text, String wishId, String authorId, Temporal.DateTime createdAt, Temporal.DateTime updatedAt) {
        super(id, text, wishId, authorId, createdAt, updatedAt);
        // The super constructor assigned these without checks, so the required fields are verified
        // here.
        Objects.requireNonNull(text);
        Objects.requireNonNull(authorId);
        Objects.requireNonNull(createdAt);
        Objects.requireNonNull(updatedAt);
      }
      
      
      @Override
       public CopyOfBuilder text(String text) {
        // The cast holds because the inherited setter returns this, which is this CopyOfBuilder;
        // the same holds for the setters below.
        return (CopyOfBuilder) super.text(text);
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
       public CopyOfBuilder wishId(String wishId) {
        return (CopyOfBuilder) super.wishId(wishId);
      }
   }
   

   /** 
    * See {@link ModelIdentifier} for details.
    */
   public static class AWSWishCommentIdentifier extends ModelIdentifier<AWSWishComment> {
       private static final long serialVersionUID = 1L;
   	
       /**
        * The identifier is just the id string, the same value resolveIdentifier returns.
        */
       public AWSWishCommentIdentifier(String id) {
           super(id);
       }
   }
   
    
  /**
   * Uniquely identifies a model, using the canonical representation for this model.
   * @deprecated DO NOT RELY ON THIS METHOD.
   * To access the identifying field for a model: {@link #getId()} returns the id field of type {@link String}.
   */
  @Override
  @Deprecated
  public String resolveIdentifier() {
    return getId();
  }
   
}
