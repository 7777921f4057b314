/*
 * Caches one MessageSchema per message class and builds it the first time it is asked for. On a
 * cache miss, getSchema checks that the class is allowed and asks the wrapped factory for its
 * MessageInfo. It then chooses how to build the schema from three things: whether the class is
 * assignable to ConfigSource, bit 2 of the info's flags, and the info's syntax. The new schema is
 * stored with putIfAbsent, so when two threads race, the first value stored is the one both of
 * them return. A single shared instance is created when the class loads.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {

    public static final MessageSchemaRegistry instance = new MessageSchemaRegistry();
    /**
     * Keyed by message Class, with MessageSchema values. Entries are added only through
     * putIfAbsent.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final MessageInfoFactoryWrapper messageInfoFactory = new MessageInfoFactoryWrapper(1);

    public final MessageSchema getSchema(Class messageType) {
        // A null class throws NullPointerException with the message "messageType" before the cache
        // is touched.
        Objects.requireNonNull(messageType, "messageType");

        // Attempt to get the schema from the cache.
        ConcurrentHashMap schemaCache = this.schemaCache;
        MessageSchema schema = (MessageSchema) schemaCache.get(messageType);

        // If not found in the cache, create a new schema.
        if (schema == null) {
            MessageInfoFactoryWrapper factory = this.messageInfoFactory;

            factory.getClass();
            Class generatedMessageClass = ProtoRuntime.generatedMessageClass;

            // Validate the message type extends GeneratedMessageLite or GeneratedMessage.
            if (!ConfigSource.class.isAssignableFrom(messageType)) {
                generatedMessageClass = ProtoRuntime.generatedMessageClass;
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }

            MessageInfo messageInfo = ((MessageInfoFactory) factory.delegate).getMessageInfo(messageType);

            // Select schema creation method based on features.
            if ((messageInfo.flags & 2) == 2) {
                if (ConfigSource.class.isAssignableFrom(messageType)) {
                    schema = new GeneratedSchema(ProtoRuntime.generatedFieldType, ExtensionRegistryHolder.generatedExtensions, messageInfo.rawFields);
                } else {
                    ProtoFieldType liteFieldType = ProtoRuntime.liteFieldType;
                    ExtensionSchema liteExtensions = ExtensionRegistryHolder.liteExtensions;
                    // If the lite extension schema is null, an IllegalStateException is thrown
                    // instead of null being passed to the schema.
                    if (liteExtensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema = new GeneratedSchema(liteFieldType, liteExtensions, messageInfo.rawFields);
                }
            } else if (ConfigSource.class.isAssignableFrom(messageType)) {
                // Different generated schemas based on syntax and extension availability.
                if (messageInfo.getSyntax() == Syntax.PROTO2) {
                    schema = SchemaBuilder.build(messageInfo, MessageFactories.generatedFieldFactoryType, MessageFieldFactories.generatedFieldFactory, ProtoRuntime.generatedFieldType, ExtensionRegistryHolder.generatedExtensions, RuntimeSchemas.generatedFactory);
                } else {
                    schema = SchemaBuilder.build(messageInfo, MessageFactories.generatedFieldFactoryType, MessageFieldFactories.generatedFieldFactory, ProtoRuntime.generatedFieldType, null, RuntimeSchemas.generatedFactory);
                }
            } else if (messageInfo.getSyntax() == Syntax.PROTO2) {
                // Handle lite messages based on syntax.
                FieldFactoryType liteFieldFactoryType = MessageFactories.liteFieldFactoryType;
                FieldFactory liteFieldFactory = MessageFieldFactories.liteFieldFactory;
                ProtoFieldType liteFieldType = ProtoRuntime.liteFieldType;
                ExtensionSchema liteExtensions = ExtensionRegistryHolder.liteExtensions;
                if (liteExtensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = SchemaBuilder.build(messageInfo, liteFieldFactoryType, liteFieldFactory, liteFieldType, liteExtensions, RuntimeSchemas.liteFactory);
            } else {
                // A lite message that is not proto2 uses ProtoRuntime.protoFieldType rather than
                // the lite field type, and passes no extension schema.
                schema = SchemaBuilder.build(messageInfo, MessageFactories.liteFieldFactoryType, MessageFieldFactories.liteFieldFactory, ProtoRuntime.protoFieldType, null, RuntimeSchemas.liteFactory);
            }

            // Store the created schema in the cache.
            MessageSchema newSchema = (MessageSchema) schemaCache.putIfAbsent(messageType, schema);
            schema = newSchema != null ? newSchema : schema;

        }

        // Return the schema.
        return schema;
    }
}
