/*
 * Turns optional raw payloads into typed message objects, with one static decoder per target type,
 * each reading a string field named "message" and, in one case, also "reasonCode". Every decoder
 * takes the same path. It wraps the bytes in a ByteSource, builds a FieldSelector for each wanted
 * field and gets a reader through HashUtils. It then loops on nextField until that yields null,
 * reading matching fields as strings and skipping the rest. The decoders share no state, since
 * each call builds its own cursor, selectors and reader, so they can be called in any order. Most
 * results are stamped with the default role and the client side; ServerMessageA gets the server
 * side, and MessageAndReasonCode gets no setRole call.
 */
package app.common

import app.calls.MessageCall
import app.decoding.ByteSource
import app.decoding.NamedField
import app.messages.ClientMessageA
import app.messages.ClientMessageB
import app.messages.ClientMessageC
import app.messages.ClientMessageD
import app.messages.ClientMessageE
import app.messages.ClientMessageF
import app.messages.ClientMessageG
import app.messages.ClientMessageH
import app.messages.ClientMessageI
import app.messages.ClientMessageJ
import app.messages.ClientMessageK
import app.messages.ClientMessageL
import app.messages.ClientMessageM
import app.messages.ClientMessageN
import app.messages.ClientMessageO
import app.messages.ClientMessageP
import app.messages.ClientMessageQ
import app.messages.ClientMessageR
import app.messages.ClientMessageS
import app.messages.ClientMessageT
import app.messages.ClientMessageU
import app.messages.MessageAndReasonCode
import app.messages.ServerMessageA
import app.model.MessageFields
import app.readers.HashUtils
import app.routing.ProtocolRole
import app.routing.Side
import app.runtime.ConnectionContext
import app.schema.FieldSelector
import app.schema.MessageFormat
import app.shared.MessageCodec
import app.ui.UiHelpers

/**
 * Decodes payloads that carry a "message" field (and, for one type, a "reasonCode" field)
 * into message objects, marking each as coming from the client or the server side.
 */
abstract class StatusMessageDecoder : MessageCodec {
    /**
     * The decoders live in the companion, so callers use them without an instance of this abstract
     * class.
     */
    companion object {
        @JvmStatic
        fun decodeClientMessageA(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageA {
            // Stays null when content is null or when no field in the payload matches the
            // selector, so ClientMessageA can be built with a null message.
            var message: String? = null
            if (content != null) {
                // A fresh cursor per call means the reader's position never leaks between decodes
                // of different payloads.
                val cursor = ByteSource(content)
                // A one-element set naming the wanted field; the reader reports matches against
                // this selector's fieldIndex.
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                // The selector ties the field name set to MessageFormat.PROTOBUF; its fieldIndex
                // is the value compared against each nextField result below.
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                // wrapSchema turns the single selector into the form newReader accepts; the
                // two-field decoder builds that form with UiHelpers.combineTwoItems instead.
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                // nextField yields the next field's index, or null once the input is exhausted;
                // null is the only way out of this loop, and each non-matching field is consumed
                // with skipField before the next call.
                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        // Each occurrence overwrites the last, so a payload carrying "message"
                        // twice, first "hi" then "bye", decodes to "bye".
                        message = reader.readString()
                    } else if (field != null) {
                        // Fields the selector does not name are skipped rather than rejected, so
                        // extra fields in the payload leave the result unchanged.
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            // decodedValue and result pass the string through unchanged; no trimming, defaulting
            // or validation happens before construction.
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageA(message = result)
            // Stamps the envelope routing with ProtocolRole.DEFAULT and the client side before the
            // object is handed back.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Same decoding path as decodeClientMessageA but producing a ClientMessageB; with null
         * content it returns a ClientMessageB whose message is null.
         */
        @JvmStatic
        fun decodeClientMessageB(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageB {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        // As in the other decoders, the last "message" occurrence wins.
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageB(message = result)
            // Routed as client side with the default role, the same as the A decoder.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Reads the same single "message" field as the client decoders; it differs from them only
         * in the server side it stamps on the result.
         */
        @JvmStatic
        fun decodeServerMessageA(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ServerMessageA {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        // A repeated "message" field overwrites the earlier value here too, so
                        // only the final one reaches ServerMessageA.
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ServerMessageA(message = result)
            // Side.Server is what separates this result's routing from every client decoder in
            // this object; the role stays ProtocolRole.DEFAULT.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Server)
            return ret
        }

        /**
         * Decodes a ClientMessageC. A payload whose only fields are something other than "message"
         * still decodes without error and yields a null message, because every such field takes
         * the skipField branch.
         */
        @JvmStatic
        fun decodeClientMessageC(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageC {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageC(message = result)
            // Client side with the default role, the same as the other client decoders.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageD with the shared single-field loop; the field order in the
         * payload does not matter, since unknown fields before or after "message" are simply
         * skipped.
         */
        @JvmStatic
        fun decodeClientMessageD(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageD {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            // The nullable string goes straight into the constructor, so ClientMessageD must
            // accept a null message for the null-content case.
            val ret = ClientMessageD(message = result)
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Reads two string fields into one MessageFields holder and wraps it. The holder's
         * properties are set directly inside the loop instead of through a local variable, and the
         * result gets no setRole call, unlike the other decoders here.
         */
        @JvmStatic
        fun decodeMessageAndReasonCode(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): MessageAndReasonCode {
            // Created even when content is null, so the wrapper always receives a holder, just one
            // with nothing read into it.
            val ret = MessageFields()
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                // Selector for "message", built exactly as in the single-field decoders.
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val field2 =
                    setOf(
                        NamedField("reasonCode"),
                    )
                // Second selector, for "reasonCode"; both selectors share the format and trailing
                // argument and differ only in the field name.
                val message2Selector = FieldSelector(MessageFormat.PROTOBUF, field2, 0)
                // combineTwoItems joins the two selectors into a single schema, so one pass over
                // the payload can recognise either field.
                val reader =
                    UiHelpers.combineTwoItems(
                        message1Selector,
                        message2Selector,
                    ).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    // The branch order matters only if both selectors reported the same
                    // fieldIndex: the message branch would then always win and reasonCode would
                    // never be set.
                    if (field == message1Selector.fieldIndex) {
                        ret.message = reader.readString()
                    } else if (field == message2Selector.fieldIndex) {
                        // reasonCode is read as a string like message; repeats overwrite, so a
                        // payload with reasonCode "A" then "B" leaves "B".
                        ret.reasonCode = reader.readString()
                    } else if (field != null) {
                        // Any field that is neither message nor reasonCode is skipped, keeping the
                        // reader in step with the payload.
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            // The holder is wrapped as is; fields the payload did not contain keep whatever value
            // MessageFields was constructed with.
            return MessageAndReasonCode(message = ret)
        }

        /**
         * Decodes a ClientMessageE through the single "message" selector; given a payload
         * containing only "message" = "x", the loop reads "x", the next nextField yields null, and
         * the result carries "x".
         */
        @JvmStatic
        fun decodeClientMessageE(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageE {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageE(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageF; for null content the whole reading block is bypassed, so no
         * ByteSource or reader is created at all.
         */
        @JvmStatic
        fun decodeClientMessageF(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageF {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageF(message = result)
            // Routing is set on the freshly built object, after its message is already in place.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageG with the shared loop; a payload with an unrelated field, then
         * "message" = "ok", then another unrelated field skips both extras and returns "ok".
         */
        @JvmStatic
        fun decodeClientMessageG(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageG {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageG(message = result)
            // Client side, default role, as with the other client-bound results.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageH; each call builds its own selector and reader, so concurrent
         * calls do not share decoding state in this code.
         */
        @JvmStatic
        fun decodeClientMessageH(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageH {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageH(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageI. The match test compares nextField against the selector's
         * fieldIndex, so the field name alone never reaches the loop; matching rests on the index
         * the reader reports.
         */
        @JvmStatic
        fun decodeClientMessageI(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageI {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageI(message = result)
            // Marked as client side with the default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageJ with the single-field loop; only the string reader is used, so
         * the "message" field is always read as a string.
         */
        @JvmStatic
        fun decodeClientMessageJ(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageJ {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageJ(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageK; the loop ends only at null, so every field in the payload is
         * visited once, either read or skipped.
         */
        @JvmStatic
        fun decodeClientMessageK(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageK {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageK(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageL; the result depends only on content, and a payload without
         * "message" gives the same null message as no payload at all.
         */
        @JvmStatic
        fun decodeClientMessageL(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageL {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageL(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageM through the shared loop; of three "message" occurrences, "a",
         * "b" and "c", only "c" survives.
         */
        @JvmStatic
        fun decodeClientMessageM(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageM {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageM(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageN; the local message is written only inside the matching branch,
         * so skipped fields can never overwrite a value already read.
         */
        @JvmStatic
        fun decodeClientMessageN(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageN {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageN(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageO with the single "message" selector and the same read-or-skip
         * loop as its neighbours.
         */
        @JvmStatic
        fun decodeClientMessageO(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageO {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageO(message = result)
            // Routing is stamped after construction, so it does not depend on whether a message
            // was found.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageP; the null check on content is the only guard before the reader
         * is built.
         */
        @JvmStatic
        fun decodeClientMessageP(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageP {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageP(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageQ; skipped and matched fields both advance the reader, which is
         * what lets nextField eventually yield null and end the loop.
         */
        @JvmStatic
        fun decodeClientMessageQ(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageQ {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageQ(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageR using the shared pattern; the empty-loop case, where the first
         * nextField is already null, leaves message as null.
         */
        @JvmStatic
        fun decodeClientMessageR(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageR {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageR(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageS; the selector set holds a single name, so the first branch is
         * the only one that stores anything.
         */
        @JvmStatic
        fun decodeClientMessageS(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageS {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageS(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageT with the common loop, where the last "message" wins and other
         * fields are skipped.
         */
        @JvmStatic
        fun decodeClientMessageT(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageT {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageT(message = result)
            // Client side, default role.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }

        /**
         * Decodes a ClientMessageU, the last decoder in this object, following the same
         * single-field read-or-skip loop.
         */
        @JvmStatic
        fun decodeClientMessageU(
            context: ConnectionContext,
            call: MessageCall,
            content: ByteArray?,
        ): ClientMessageU {
            var message: String? = null
            if (content != null) {
                val cursor = ByteSource(content)
                val field1 =
                    setOf(
                        NamedField("message"),
                    )
                val message1Selector = FieldSelector(MessageFormat.PROTOBUF, field1, 0)
                val reader =
                    HashUtils.wrapSchema(message1Selector).let { HashUtils.newReader(it, cursor) }

                while (true) {
                    val field = reader.nextField()

                    if (field == message1Selector.fieldIndex) {
                        // The string read here is the only value that reaches ClientMessageU;
                        // later occurrences replace it.
                        message = reader.readString()
                    } else if (field != null) {
                        reader.skipField()
                    } else {
                        break
                    }
                }
            }
            val decodedValue = message
            val result = decodedValue
            val ret = ClientMessageU(message = result)
            // Client side with the default role, which matches every single-field decoder here
            // except the server one.
            ret.envelope.routing.setRole(role = ProtocolRole.DEFAULT, side = Side.Client)
            return ret
        }
    }
}
