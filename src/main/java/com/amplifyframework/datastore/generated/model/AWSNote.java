/*
 * Holds one immutable note record made of an id, an owning user id, text, a pinned flag, an
 * optional platform and two read-only timestamps, and exposes QueryField constants naming each
 * field for query predicates. Every instance is made by the private constructor, reached through
 * the staged builder, justId, or copyOfBuilder. The builder's step interfaces require a chained
 * call to set userId, then text, then isPinned before build, id or platform become reachable.
 * copyOfBuilder starts from an existing note's values so any field can be changed in any order.
 * Equality, hashing and the string form all cover every field, timestamps included.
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

/** This is an auto generated class representing the AWSNote type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "AWSNotes", type=Model.Type.USER, version=1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class AWSNote implements Model {
  // Each constant pairs the model name "AWSNote" with one field's name, giving query predicates a
  // handle on that field.
  public static final QueryField ID = field("AWSNote", "id");
  public static final QueryField USER_ID = field("AWSNote", "userId");
  public static final QueryField TEXT = field("AWSNote", "text");
  public static final QueryField IS_PINNED = field("AWSNote", "isPinned");
  public static final QueryField PLATFORM = field("AWSNote", "platform");
  // The annotations mark id, userId, text and isPinned as required and platform as optional; the
  // builder mirrors this by null-checking the userId, text and isPinned setters but not platform,
  // while a missing id is filled in at build.
  @ModelField(targetType="ID", isRequired = true) private final String id;
  @ModelField(targetType="String", isRequired = true) private final String userId;
  @ModelField(targetType="String", isRequired = true) private final String text;
  @ModelField(targetType="Boolean", isRequired = true) private final Boolean isPinned;
  @ModelField(targetType="String") private final String platform;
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

  // Returns the builder typed as its first step, so a chained call must pass through userId, text
  // and isPinned before build is reachable.
  public static UserIdStep builder() {
      return new Builder();
  }

  /**
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static AWSNote justId(String id) {
    // Every field but id is null here, required ones included, so copyOfBuilder on such an
    // instance throws NullPointerException.
    return new AWSNote(
      id,
      null,
      null,
      null,
      null
    );
  }

  // Copies the current values, id included, into a new builder whose setters return CopyOfBuilder,
  // so fields can be overwritten in any order; the timestamps are not carried over.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      userId,
      text,
      isPinned,
      platform);
  }
  // Each step interface exposes only the next setter and returns the following step, fixing the
  // order userId, text, isPinned before BuildStep.
  public interface UserIdStep {
    TextStep userId(String userId);
  }


  public interface TextStep {
    IsPinnedStep text(String text);
  }


  public interface IsPinnedStep {
    BuildStep isPinned(Boolean isPinned);
  }


  // Last step, where the optional id and platform may be set repeatedly, each call replacing the
  // previous value, before build.
  public interface BuildStep {
    AWSNote build();
    BuildStep id(String id);
    BuildStep platform(String platform);
  }


  // One mutable object serves as every step: each setter stores its value and returns this under
  // the next step's type.
  public static class Builder implements UserIdStep, TextStep, IsPinnedStep, BuildStep {
    private String id;
    private String userId;
    private String text;
    private Boolean isPinned;
    private String platform;
    public Builder() {
      
    }

    private Builder(String id, String userId, String text, Boolean isPinned, String platform) {
      this.id = id;
      this.userId = userId;
      this.text = text;
      this.isPinned = isPinned;
      this.platform = platform;
    }
    @Override
     public AWSNote build() {
        // A null id gets a fresh random UUID string on each build, so two build calls on a builder
        // with no id give two notes with different ids; a set id is used as given.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new AWSNote(
          id,
          userId,
          text,
          isPinned,
          platform);
    }
    
    @Override
     public TextStep userId(String userId) {
        // Null-checks before storing, so a missing required value fails here with
        // NullPointerException instead of reaching the model.
        Objects.requireNonNull(userId);
        this.userId = userId;
        return this;
    }
    
    @Override
     public IsPinnedStep text(String text) {
        Objects.requireNonNull(text);
        this.text = text;
        return this;
    }
    
    @Override
     public BuildStep isPinned(Boolean isPinned) {
        Objects.requireNonNull(isPinned);
        this.isPinned = isPinned;
        return this;
    }
    
    @Override
     public BuildStep platform(String platform) {
        // platform is optional, so null is stored without a check.
        this.platform = platform;
        return this;
    }
    
    /**
     * Sets the ID. Leave this blank and one will be auto generated on build.
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep id(String id) {
        this.id = id;
        return this;
    }
  }

  // As an inner class with a private constructor, it is only created through copyOfBuilder.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String userId, String text, Boolean isPinned, String platform) {
      super(id, userId, text, isPinned, platform);
      // The checks run after super has copied the values and throw NullPointerException if the
      // source note lacks a required field.
      Objects.requireNonNull(userId);
      Objects.requireNonNull(text);
      Objects.requireNonNull(isPinned);
    }
    
    /**
     * Each override only narrows the return type; the cast holds because the superclass setter
     * returns this, which is this CopyOfBuilder.
     */
    @Override
     public CopyOfBuilder userId(String userId) {
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder text(String text) {
      return (CopyOfBuilder) super.text(text);
    }
    
    @Override
     public CopyOfBuilder isPinned(Boolean isPinned) {
      return (CopyOfBuilder) super.isPinned(isPinned);
    }
    
    @Override
     public CopyOfBuilder platform(String platform) {
      return (CopyOfBuilder) super.platform(platform);
    }
  }
  

  public static class AWSNoteIdentifier extends ModelIdentifier<AWSNote> {
    private static final long serialVersionUID = 1L;
    public AWSNoteIdentifier(String id) {
      super(id);
    }
  }
  
  // Assigns the five settable fields without null checks, which is what lets justId leave required
  // fields null.
  private AWSNote(String id, String userId, String text, Boolean isPinned, String platform) {
    this.id = id;
    this.userId = userId;
    this.text = text;
    this.isPinned = isPinned;
    this.platform = platform;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AWSNote awsNote = (AWSNote) obj;
      // Compares all seven fields, timestamps included, so two notes with the same id but
      // different text are unequal.
      return Objects.equals(getId(), awsNote.getId()) &&
              Objects.equals(getUserId(), awsNote.getUserId()) &&
              Objects.equals(getText(), awsNote.getText()) &&
              Objects.equals(getIsPinned(), awsNote.getIsPinned()) &&
              Objects.equals(getPlatform(), awsNote.getPlatform()) &&
              Objects.equals(getCreatedAt(), awsNote.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), awsNote.getUpdatedAt());
      }
  }
  
  @Override
   public int hashCode() {
    // Concatenates the string forms of all fields and hashes the result; nulls append as "null",
    // so id "n1", userId "u", text "t", isPinned true and the rest null hash the string
    // "n1uttruenullnullnull".
    return new StringBuilder()
      .append(getId())
      .append(getUserId())
      .append(getText())
      .append(getIsPinned())
      .append(getPlatform())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // Prints every field verbatim, text included, with nulls shown as "null".
    return new StringBuilder()
      .append("AWSNote {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("text=" + String.valueOf(getText()) + ", ")
      .append("isPinned=" + String.valueOf(getIsPinned()) + ", ")
      .append("platform=" + String.valueOf(getPlatform()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
  public String getId() {
      return id;
  }
  
  public String getUserId() {
      return userId;
  }
  
  public String getText() {
      return text;
  }
  
  public Boolean getIsPinned() {
      return isPinned;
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
}
