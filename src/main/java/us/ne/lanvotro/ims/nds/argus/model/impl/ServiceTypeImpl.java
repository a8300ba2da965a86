/*
 * Holds a service type's code and name and moves them to and from XML attributes through this
 * package's JAXB runtime support types. Writing goes through serializeAttributes, which emits an
 * optional name attribute and then the code attribute. Reading goes through the inner
 * Unmarshaller, a state machine that the unmarshalling context drives with SAX-style events and
 * that stores attribute values straight into the enclosing object's fields. Validation builds a
 * grammar once and shares it across instances. recordChanges compares this object with another
 * ServiceType and records in the inherited changes collection each property whose value differs.
 */
package us.ne.lanvotro.ims.nds.argus.model.impl;

import us.ne.lanvotro.ims.nds.argus.model.ArgusBase;
import us.ne.lanvotro.ims.nds.argus.model.ServiceType;

/**
 * Bean for one service type carrying two string properties; ArgusBase supplies the changes
 * collection that recordChanges fills.
 */
public class ServiceTypeImpl extends ArgusBase implements com.sun.xml.bind.JAXBObject, us.ne.lanvotro.ims.nds.argus.model.ServiceType, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallableObject, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializable, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.ValidatableObject
{

    /**
     * Code value; null until setCode runs or the unmarshaller's eatText2 stores the code
     * attribute.
     */
    protected java.lang.String _Code;
    /**
     * Name value; it stays null when the name attribute is absent, and serializeAttributes then
     * writes no name attribute.
     */
    protected java.lang.String _Name;
    public static final java.lang.Class version = (JAXBVersion.class);

    /** Creates a new instance of this class. */
    public ServiceTypeImpl() {
        super();
    }

    /**
     * Supplies the interface class that getPrimaryInterface reports.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {return us.ne.lanvotro.ims.nds.argus.model.ServiceType.class;}

    /**
     * Obtains the value of the code property.
     * 
     */
    public java.lang.String getCode() {
        return _Code;
    }

    /**
     * Sets the value of the code property.
     * 
     */
    public void setCode(java.lang.String value) {
        _Code = value;
    }

    /**
     * Obtains the value of the name property.
     * 
     */
    public java.lang.String getName() {
        return _Name;
    }

    /**
     * Sets the value of the name property.
     * 
     */
    public void setName(java.lang.String value) {
        _Name = value;
    }

    /**
     * Creates a new unmarshaller handler to unmarshal this object.
     */
    public us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
        // Each call returns a fresh handler bound to this instance, so parsed values land in this
        // object's fields rather than a new one.
        return new Unmarshaller(context);
    }

    /**
     * Writes no child content, since both properties travel as attributes emitted by
     * serializeAttributes.
     */
    public void serializeBody(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeAttributes(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // the name attribute is optional
        
        if(_Name!=null) {
            // Only reached when a name is set. startAttribute, text and endAttribute must stay in
            // this order for each attribute.
            context.startAttribute("","name");
            try {
                context.text( _Name, "Name");
            } catch (Exception e) {
                // A failure converting the value goes to Util instead of escaping; if that handler
                // returns normally, endAttribute still closes the attribute.
                us.ne.lanvotro.ims.nds.argus.model.impl.runtime.Util.handlePrintConversionException(this,e,context);
            }
            context.endAttribute();
        }
        
        // the code attribute is always written
        context.startAttribute("", "code");
        // Unlike name, code has no null check, so the code attribute is started even when _Code is
        // null. Conversion failures go through the same Util handler.
        try {
            context.text(_Code, "Code");
        } catch (Exception e) {
            us.ne.lanvotro.ims.nds.argus.model.impl.runtime.Util.handlePrintConversionException( this, e, context);
        }
        context.endAttribute();
        
    }

    /**
     * Declares no namespace URIs; both attributes are written with the empty namespace.
     */
    public void serializeURIs(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /** Returns a reference to the primary interface that this object implements. */
    public java.lang.Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /** Creates a validator handler to validate this object. */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is static, so the first call from any instance deserializes it and later
        // calls reuse it. Each call still wraps it in a new REDocumentDeclaration.
        if(schemaFragment==null)
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "" +
                ""
                );
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /** Grammar fragment used for validation, loaded on first use. */
    private static com.sun.msv.grammar.Grammar schemaFragment;


    /** This class will perform the unmarshalling. */
    public class Unmarshaller extends us.ne.lanvotro.ims.nds.argus.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

        /**
         * Creates an unmarshaller that starts in the given state.
         */
        protected Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context, int startState) {
            // Lets a caller resume parsing at a chosen state instead of the one the base handler
            // starts in.
            this(context);
            this.state = startState;
        }

        public Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
            super(context,"-------");
        }

        public java.lang.Object owner() {
            // Returns the enclosing ServiceTypeImpl, the object this handler fills.
            return ServiceTypeImpl.this;
        }

        /**
         * States: 0 looks for name, 1 is inside a name attribute awaiting its text, and 2 has read
         * that text. 3 looks for code, 4 is inside code awaiting text, and 5 has read it. 6 means
         * both are done, and events are handed back to the parent handler.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            java.lang.String ___eatText;
            switch(this.state) {
            default:
            
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            // If the name attribute is present it is eaten and stored; otherwise it is skipped.
            // Either way the state becomes 3 and the same event is replayed, so a missing name is
            // allowed.
            case  0 :
                //
                // attempt to consume this attribute and proceed to the next state if successful.
                int ___attIdx = context.getAttribute  ("",  "name");
                if(___attIdx>=0) {
                    ___eatText = context.eatAttribute(___attIdx);
                    this.eatText1(___eatText);
                    this.state = 3;
                    // Re-entering with the same event lets state 3 look for code without waiting
                    // for another event.
                    enterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                this.state = 3;
                enterElement(___uri, ___local, ___qname, __atts);
                return;
            case  3 :
                //
                // attempt to consume this attribute and proceed to the next state if successful.
                ___attIdx = context.getAttribute  ("",  "code");
                // Code is required here: when it is absent the event falls to the base handler,
                // and the state does not advance to 6.
                if(___attIdx>=0) {
                    ___eatText = context.eatAttribute(___attIdx);
                    this.eatText2(___eatText);
                    this.state = 6;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            case  6 :
                // Both attributes are consumed, so the element event belongs to the parent and is
                // handed back.
                this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores the name text directly into the enclosing object's _Name and passes any exception
         * to handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            
            try {
                _Name = (java.lang.String)value;
            } catch (java.lang.Exception e){
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1, but for _Code.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            
            try {
                _Code = (java.lang.String)value;
            } catch (java.lang.Exception e){
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement, so attributes not yet consumed are eaten from the context when the
         * element ends. For example, an element carrying only code="X" goes from 0 to 3 with no
         * name, then to 6 with _Code = "X", then reverts to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            java.lang.String ___eatText;
            switch(this.state) {
            default:
            
                super.leaveElement(___uri, ___local, ___qname);
                return;
            case  0 :
                //
                // attempt to consume this attribute and proceed to the next state if successful.
                int ___attIdx = context.getAttribute  ("",  "name");
                if(___attIdx>=0) {
                    ___eatText = context.eatAttribute(___attIdx);
                    this.eatText1(___eatText);
                    this.state = 3;
                    leaveElement(___uri, ___local, ___qname);
                    return;
                }
                this.state = 3;
                leaveElement(___uri, ___local, ___qname);
                return;
            case  3 :
                //
                // attempt to consume this attribute and proceed to the next state if successful.
                ___attIdx = context.getAttribute  ("",  "code");
                if(___attIdx>=0) {
                    ___eatText = context.eatAttribute(___attIdx);
                    this.eatText2(___eatText);
                    this.state = 6;
                    leaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            case  6 :
                this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            java.lang.String ___ident = null;
            switch(this.state) {
            default:
            
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            // Handles attributes delivered as separate events. A name in the empty namespace moves
            // from 0 to 1 to await its text; any other attribute skips to 3 and is re-examined
            // there.
            case  0 :
                ___ident = ___local;
                if( (___ident == "name")&&(___uri == "") ) {
                    this.state = 1;
                    return;
                }
                this.state = 3;
                enterAttribute(___uri, ___local, ___qname);
                return;
            case  3 :
                ___ident = ___local;
                // A code attribute in the empty namespace moves to 4; anything else here goes to
                // the base handler.
                if( (___ident == "code")&&(___uri == "") ) {
                    this.state = 4;
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            case  6 :
                this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            java.lang.String ___ident = null;
            java.lang.String ___eatText;
            switch(this.state) {
            default:
            
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            // State 2 closes a name attribute whose text was already read and moves on to 3 to
            // look for code.
            case  2 :
                ___ident = ___local;
                if( (___ident == "name")&&(___uri == "") ) {
                    this.state = 3;
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            case  0 :
                //
                // attempt to consume this attribute and proceed to the next state if successful.
                int ___attIdx = context.getAttribute  ("",  "name");
                if(___attIdx>=0) {
                    ___eatText = context.eatAttribute(___attIdx);
                    this.eatText1(___eatText);
                    this.state = 3;
                    leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                this.state = 3;
                leaveAttribute(___uri, ___local, ___qname);
                return;
            case  3 :
                //
                // attempt to consume this attribute and proceed to the next state if successful.
                ___attIdx = context.getAttribute  ("",  "code");
                if(___attIdx>=0) {
                    ___eatText = context.eatAttribute(___attIdx);
                    this.eatText2(___eatText);
                    this.state = 6;
                    leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            // State 5 closes the code attribute, so the object is complete once the state reaches
            // 6.
            case  5 :
                ___ident = ___local;
                if( (___ident == "code")&&(___uri == "") ) {
                    this.state = 6;
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            case  6 :
                this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text events supply attribute values in states 1 and 4. States 0 and 3 first try to eat
         * pending attributes from the context and then replay the text.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            java.lang.String ___eatText;
            try {
                switch(this.state) {
                default:
                
                    return;
                case  0 :
                    //
                    // attempt to consume this attribute and proceed to the next state if successful.
                    int ___attIdx = context.getAttribute  ("",  "name");
                    if(___attIdx>=0) {
                        ___eatText = context.eatAttribute(___attIdx);
                        this.eatText1(___eatText);
                        this.state = 3;
                        handleText(value);
                        return;
                    }
                    this.state = 3;
                    handleText(value);
                    return;
                case  1 :
                    this.eatText1(value);
                    this.state = 2;
                    return;
                case  3 :
                    //
                    // attempt to consume this attribute and proceed to the next state if successful.
                    ___attIdx = context.getAttribute  ("",  "code");
                    if(___attIdx>=0) {
                        ___eatText = context.eatAttribute(___attIdx);
                        this.eatText2(___eatText);
                        this.state = 6;
                        handleText(value);
                        return;
                    }
                    // With no code attribute available yet, the text is dropped and the state
                    // stays 3.
                    return;
                case  4 :
                    this.eatText2(value);
                    this.state = 5;
                    return;
                case  6 :
                    this.revertToParentFromText(value);
                    return;
                // Text arriving in state 2 or 5, after a value was already taken, is ignored.
                case  2 :
                    break;
                case  5 :
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while handling text are reported together with the offending
                // value instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    @Override
    public void recordChanges(final Object obj) {
        // Clearing first means the collection reflects only this comparison. If obj is not a
        // ServiceType, nothing is added and it stays empty.
        changes.clear();
        if (obj instanceof ServiceType){
            ServiceType mr = (ServiceType) obj;
            // Null-safe comparison: a change is recorded when exactly one side is null, or when
            // both are non-null and unequal. The entry is keyed by property name and holds the
            // other object's value. For example, name "A" against "B" records name=B, while null
            // against null records nothing.
            if (getName() == null ? mr.getName() != null : !getName().equals(mr.getName())) {
                changes.put("name",mr.getName());
            }
            if (getCode() == null ? mr.getCode() != null : !getCode().equals(mr.getCode())) {
                changes.put("code",mr.getCode());
            }
        }
    }

}
