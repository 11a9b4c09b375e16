/*
 * Amplify DataStore model for one body measurement record: a user, a diary, a type, a numeric
 * value, a date and an optional comment, plus read-only creation and update timestamps. Instances
 * are immutable. New ones come from a staged builder whose step interfaces require userId,
 * diaryId, type, value and date in that order before build, and edits go through copyOfBuilder,
 * which starts from an existing instance. Static QueryFields name each settable field for query
 * predicates. Equality, hashing and toString all cover the same nine fields.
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

/**
 * The single rule lets the public auth strategy create, update, delete and read records;
 * pluralName and version are passed to DataStore as given.
 */
@ModelConfig(authRules={@AuthRule(allow=AuthStrategy.PUBLIC, operations={ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ})}, pluralName="AWSBodyMeasurements", type=Model.Type.USER, version=1)
public final class AWSBodyMeasurement
implements Model {
    // Each QueryField pairs the model name with one field name; createdAt and updatedAt get none.
    public static final QueryField COMMENT;
    public static final QueryField DATE;
    public static final QueryField DIARY_ID;
    public static final QueryField ID;
    public static final QueryField TYPE;
    public static final QueryField USER_ID;
    public static final QueryField VALUE;
    // Marked read-only and set by no constructor or builder here, so they stay null in instances
    // built through these constructors.
    @ModelField(isReadOnly=true, targetType="AWSDateTime")
    private Temporal.DateTime createdAt;
    @ModelField(isReadOnly=true, targetType="AWSDateTime")
    private Temporal.DateTime updatedAt;
    @ModelField(isRequired=true, targetType="String")
    private final String diaryId;
    @ModelField(targetType="String")
    private final String comment;
    // isRequired marks every field except comment, which is optional; targetType gives the schema
    // type, so value is a Float in the schema but a Double here.
    @ModelField(isRequired=true, targetType="AWSDate")
    private final Temporal.Date date;
    @ModelField(isRequired=true, targetType="ID")
    private final String id;
    @ModelField(isRequired=true, targetType="String")
    private final String type;
    @ModelField(isRequired=true, targetType="String")
    private final String userId;
    @ModelField(isRequired=true, targetType="Float")
    private final Double value;

    static {
        ID = QueryField.field("AWSBodyMeasurement", "id");
        USER_ID = QueryField.field("AWSBodyMeasurement", "userId");
        DIARY_ID = QueryField.field("AWSBodyMeasurement", "diaryId");
        TYPE = QueryField.field("AWSBodyMeasurement", "type");
        VALUE = QueryField.field("AWSBodyMeasurement", "value");
        COMMENT = QueryField.field("AWSBodyMeasurement", "comment");
        DATE = QueryField.field("AWSBodyMeasurement", "date");
    }

    // Public entry that delegates to the private constructor; the trailing int is not read.
    public AWSBodyMeasurement(String id, String userId, String diaryId, String type, Double value, String comment, Temporal.Date date, int ignored) {
        this(id, userId, diaryId, type, value, comment, date);
    }

    private AWSBodyMeasurement(String id, String userId, String diaryId, String type, Double value, String comment, Temporal.Date date) {
        this.id = id;
        this.userId = userId;
        this.diaryId = diaryId;
        this.type = type;
        this.value = value;
        this.comment = comment;
        this.date = date;
    }

    // Starts a fresh staged builder; the return type exposes only userId, so the required setters
    // have to follow the step chain.
    public static UserIdStep builder() {
        return new Builder();
    }

    // Builds an instance holding only the id; every other field is null, so calling copyOfBuilder
    // on it throws NullPointerException.
    public static AWSBodyMeasurement justId(String id) {
        return new AWSBodyMeasurement(id, null, null, null, null, null, null);
    }

    // Copies the seven settable fields into a CopyOfBuilder; the timestamps are not carried over,
    // and the builder's null checks throw if any required field is null.
    public CopyOfBuilder copyOfBuilder() {
        return new CopyOfBuilder(this.id, this.userId, this.diaryId, this.type, this.value, this.comment, this.date, 0);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (AWSBodyMeasurement.class != object.getClass()) return false;
        AWSBodyMeasurement measurement = (AWSBodyMeasurement)object;
        // Null-safe comparison of all nine fields, timestamps included, so two records that differ
        // only in updatedAt are unequal.
        if (Objects.equals(this.getId(), measurement.getId()) && Objects.equals(this.getUserId(), measurement.getUserId()) && Objects.equals(this.getDiaryId(), measurement.getDiaryId()) && Objects.equals(this.getType(), measurement.getType()) && Objects.equals(this.getValue(), measurement.getValue()) && Objects.equals(this.getComment(), measurement.getComment()) && Objects.equals(this.getDate(), measurement.getDate()) && Objects.equals(this.getCreatedAt(), measurement.getCreatedAt()) && Objects.equals(this.getUpdatedAt(), measurement.getUpdatedAt())) return true;
        return false;
    }

    public String getComment() {
        return this.comment;
    }

    public Temporal.DateTime getCreatedAt() {
        return this.createdAt;
    }

    public Temporal.Date getDate() {
        return this.date;
    }

    public String getDiaryId() {
        return this.diaryId;
    }

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public Temporal.DateTime getUpdatedAt() {
        return this.updatedAt;
    }

    public String getUserId() {
        return this.userId;
    }

    public Double getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Concatenates the string forms of all nine fields, with nulls as "null", and hashes the
        // result. For example, id m1, userId u1, diaryId d1, type weight, value 70.5 and a null
        // comment give m1u1d1weight70.5null, then the date's text, then nullnull. Fields that are
        // equal under equals give equal strings, so equal objects get equal hashes.
        return (this.getId() + this.getUserId() + this.getDiaryId() + this.getType() + this.getValue() + this.getComment() + this.getDate() + this.getCreatedAt() + this.getUpdatedAt()).hashCode();
    }

    // Returns the raw id string, the same value the identifier wraps.
    @Deprecated
    @Override
    public String resolveIdentifier() {
        return this.id;
    }

    @Override
    public String toString() {
        // Output reads AWSBodyMeasurement {id=..., userId=..., ..., updatedAt=...} in declaration
        // order, with null fields printed as null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AWSBodyMeasurement {");
        stringBuilder.append("id=");
        stringBuilder.append(String.valueOf(this.getId()));
        stringBuilder.append(", ");
        stringBuilder.append("userId=");
        stringBuilder.append(String.valueOf(this.getUserId()));
        stringBuilder.append(", ");
        stringBuilder.append("diaryId=");
        stringBuilder.append(String.valueOf(this.getDiaryId()));
        stringBuilder.append(", ");
        stringBuilder.append("type=");
        stringBuilder.append(String.valueOf(this.getType()));
        stringBuilder.append(", ");
        stringBuilder.append("value=");
        stringBuilder.append(String.valueOf(this.getValue()));
        stringBuilder.append(", ");
        stringBuilder.append("comment=");
        stringBuilder.append(String.valueOf(this.getComment()));
        stringBuilder.append(", ");
        stringBuilder.append("date=");
        stringBuilder.append(String.valueOf(this.getDate()));
        stringBuilder.append(", ");
        stringBuilder.append("createdAt=");
        stringBuilder.append(String.valueOf(this.getCreatedAt()));
        stringBuilder.append(", ");
        stringBuilder.append("updatedAt=");
        stringBuilder.append(String.valueOf(this.getUpdatedAt()));
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    // Typed identifier wrapping the id of this model; the fixed serialVersionUID pins its
    // serialized form's version.
    public static class AWSBodyMeasurementIdentifier
    extends ModelIdentifier<AWSBodyMeasurement> {
        private static final long serialVersionUID = 1L;

        public AWSBodyMeasurementIdentifier(String id) {
            super(id);
        }
    }

    // Mutable builder implementing every step interface, so each setter returns this under the
    // next step's type; the step order comes only from those return types and is not checked at
    // runtime.
    public static class Builder
    implements UserIdStep,
    DiaryIdStep,
    TypeStep,
    ValueStep,
    DateStep,
    BuildStep {
        private String comment;
        private Temporal.Date date;
        private String diaryId;
        private String id;
        private String type;
        private String userId;
        private Double value;

        /**
         * Public constructor used by CopyOfBuilder; the trailing int is not read.
         */
        public Builder(String id, String userId, String diaryId, String type, Double value, String comment, Temporal.Date date, int ignored) {
            this(id, userId, diaryId, type, value, comment, date);
        }

        /**
         * Empty builder with every field null, reached through builder().
         */
        public Builder() {
        }

        private Builder(String id, String userId, String diaryId, String type, Double value, String comment, Temporal.Date date) {
            this.id = id;
            this.userId = userId;
            this.diaryId = diaryId;
            this.type = type;
            this.value = value;
            this.comment = comment;
            this.date = date;
        }

        @Override
        public AWSBodyMeasurement build() {
            String id = this.id;
            // A null id gets a random UUID string, so builds without id() get a new identity each
            // time; e.g. two build calls on one builder yield different ids.
            String identifier = id != null ? id : UUID.randomUUID().toString();
            return new AWSBodyMeasurement(identifier, this.userId, this.diaryId, this.type, this.value, this.comment, this.date, 0);
        }

        @Override
        public BuildStep comment(String comment) {
            // The comment may be null and is not checked.
            this.comment = comment;
            return this;
        }

        @Override
        public BuildStep date(Temporal.Date date) {
            // Required setters throw NullPointerException on null at once, before build.
            Objects.requireNonNull(date);
            this.date = date;
            return this;
        }

        @Override
        public TypeStep diaryId(String diaryId) {
            Objects.requireNonNull(diaryId);
            this.diaryId = diaryId;
            return this;
        }

        @Override
        public BuildStep id(String id) {
            // The id is optional and unchecked; null leaves build to pick a UUID.
            this.id = id;
            return this;
        }

        @Override
        public ValueStep type(String type) {
            Objects.requireNonNull(type);
            this.type = type;
            return this;
        }

        @Override
        public DiaryIdStep userId(String userId) {
            Objects.requireNonNull(userId);
            this.userId = userId;
            return this;
        }

        @Override
        public DateStep value(Double value) {
            Objects.requireNonNull(value);
            this.value = value;
            return this;
        }
    }

    // Last stage: the optional comment and id may be set in any order, then build.
    public static interface BuildStep {
        public AWSBodyMeasurement build();

        public BuildStep comment(String comment);

        public BuildStep id(String id);
    }

    // Each single-method step returns the next stage: userId, diaryId, type, value, date, then
    // BuildStep.
    public static interface DateStep {
        public BuildStep date(Temporal.Date date);
    }

    public static interface DiaryIdStep {
        public TypeStep diaryId(String diaryId);
    }

    // An inner, non-static class, so each instance is tied to the AWSBodyMeasurement it was made
    // from. It checks the five required fields again at construction and narrows each setter's
    // return type to CopyOfBuilder, so setters can be chained in any order.
    public final class CopyOfBuilder
    extends Builder {
        public CopyOfBuilder(String id, String userId, String diaryId, String type, Double value, String comment, Temporal.Date date, int ignored) {
            this(id, userId, diaryId, type, value, comment, date);
        }

        private CopyOfBuilder(String id, String userId, String diaryId, String type, Double value, String comment, Temporal.Date date) {
            super(id, userId, diaryId, type, value, comment, date, 0);
            // Copying from an instance with a null required field, such as one from justId, fails
            // here with NullPointerException.
            Objects.requireNonNull(userId);
            Objects.requireNonNull(diaryId);
            Objects.requireNonNull(type);
            Objects.requireNonNull(value);
            Objects.requireNonNull(date);
        }

        @Override
        public CopyOfBuilder comment(String comment) {
            // The cast holds because the superclass setter returns this; id is not overridden, so
            // calling it returns a plain BuildStep.
            return (CopyOfBuilder)super.comment(comment);
        }

        @Override
        public CopyOfBuilder date(Temporal.Date date) {
            return (CopyOfBuilder)super.date(date);
        }

        @Override
        public CopyOfBuilder diaryId(String diaryId) {
            return (CopyOfBuilder)super.diaryId(diaryId);
        }

        @Override
        public CopyOfBuilder type(String type) {
            return (CopyOfBuilder)super.type(type);
        }

        @Override
        public CopyOfBuilder userId(String userId) {
            return (CopyOfBuilder)super.userId(userId);
        }

        @Override
        public CopyOfBuilder value(Double value) {
            return (CopyOfBuilder)super.value(value);
        }
    }

    public static interface TypeStep {
        public ValueStep type(String type);
    }

    // First stage, returned by builder().
    public static interface UserIdStep {
        public DiaryIdStep userId(String userId);
    }

    public static interface ValueStep {
        public DateStep value(Double value);
    }
}
