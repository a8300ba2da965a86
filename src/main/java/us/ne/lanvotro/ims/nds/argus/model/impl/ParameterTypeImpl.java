/*
 * Holds a parameter's value, required flag and name, and converts them to and from XML attributes.
 * The nested Unmarshaller is a state machine that reads the attributes in the fixed order value,
 * required, name. It writes straight into the enclosing instance's fields and then hands control
 * back to the parent handler. serializeAttributes writes the same three attributes back, leaving
 * out value when it is null and required when it was never set. recordChanges compares this object
 * with another ParameterType and stores the attributes that differ in the inherited changes map.
 * createRawValidator lazily builds one grammar that all instances share.
 */
package us.ne.lanvotro.ims.nds.argus.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import us.ne.lanvotro.ims.nds.argus.model.ArgusBase;
import us.ne.lanvotro.ims.nds.argus.model.ParameterType;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallableObject;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.Util;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.ValidatableObject;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializable;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer;

public class ParameterTypeImpl
    extends ArgusBase
    implements ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _Value = null;
    /**
     * Tells an explicitly set required flag apart from an unset one; both isRequired's default and
     * whether serialization emits the attribute depend on it.
     */
    protected boolean has_Required = false;
    /**
     * Meaningful only while has_Required is true; otherwise isRequired ignores it.
     */
    protected boolean _Required;
    protected String _Name = null;
    public final static Class version = (us.ne.lanvotro.ims.nds.argus.model.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ParameterType.class;
    }

    public java.lang.String getValue() {
        return _Value;
    }

    public void setValue(java.lang.String value) {
        _Value = value;
    }

    /**
     * When the flag was never set, either through setRequired or while unmarshalling, this parses
     * the literal "true", so an absent attribute means required.
     */
    public boolean isRequired() {
        if (!has_Required) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
        } else {
            return _Required;
        }
    }

    /**
     * Marks the flag as present, so later serialization writes the required attribute even when
     * the value is false.
     */
    public void setRequired(boolean value) {
        _Required = value;
        has_Required = true;
    }

    public java.lang.String getName() {
        return _Name;
    }

    public void setName(java.lang.String value) {
        _Name = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ParameterTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Only attributes are produced; serializeBody and serializeURIs are empty, so the element has
     * no content.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // A null value produces no attribute at all, rather than an empty one.
        if (_Value!= null) {
            context.startAttribute("", "value");
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                // Conversion failures go to the shared utility with this object as the source, and
                // endAttribute still runs afterwards.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_Required) {
            context.startAttribute("", "required");
            try {
                context.text(DatatypeConverter.printBoolean(_Required), "Required");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Unlike the other two, the name attribute is written unconditionally, whether or not a
        // name was set.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return ParameterType.class;
    }

    /**
     * The grammar is deserialized on the first call and cached in the static schemaFragment, so
     * every instance reuses it; each call still returns a new REDocumentDeclaration around it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0, 3 and 6 look for the value, required and name attributes; 1, 4 and 7 wait for
     * that attribute's text; 2, 5 and 8 wait for its end; 9 means done. For example, with
     * required="false" name="x", enterElement moves from 0 to 3 because value is absent, eats
     * required and moves to 6, eats name and reaches 9, then reverts to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume parsing from a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the target of every eatText call, so unmarshalled values land
         * on it.
         */
        public Object owner() {
            return ParameterTypeImpl.this;
        }

        /**
         * Each case pulls its attribute out of the context when present and loops on with
         * continue. Case 9 returns control to the parent handler along with this same event.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "required");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 9;
                            continue;
                        }
                        // With no name attribute the machine stays in state 6 and the event goes
                        // to the base class handler.
                        break;
                    case  9 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Whitespace is collapsed before parsing, so " true " is read as true. has_Required is set
         * only after parsing returns, so a failed parse leaves the earlier flag state alone.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Required = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Required = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The name text is stored as is, with no whitespace processing.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The value text is stored as is, with no whitespace processing.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _Value = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same attribute lookup as enterElement, so attributes still waiting in the
         * context are consumed before the element ends.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "required");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 9;
                            continue;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Literals are compared with ==, so this relies on the caller passing interned local names
         * and URIs. A non-matching attribute skips the current state, for example value moving to
         * required, until name is reached.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Entering the value attribute parks the machine in state 1, where
                        // handleText will receive its text.
                        if (("value" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("required" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        // Any attribute other than name in state 6 falls through to the base class
                        // handler.
                        break;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * States 2, 5 and 8 close their attribute and move to the next lookup state. A name
         * mismatch in one of them breaks to the base class handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "value");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("value" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "required");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("required" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 9;
                            continue;
                        }
                        break;
                    case  8 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in states 1, 4 and 7 is the content of the attribute just entered. The lookup
         * states consume pending attributes first and then loop, so text that arrives before them
         * still advances the machine.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Text of the value attribute; the state moves to 2, which waits for
                        // leaveAttribute.
                        case  1 :
                            eatText3(value);
                            state = 2;
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "required");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return;
                        case  6 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue;
                            }
                            // Text in state 6 with no name attribute is not dispatched anywhere;
                            // the loop simply exits.
                            break;
                        case  7 :
                            eatText2(value);
                            state = 8;
                            return;
                        case  9 :
                            revertToParentFromText(value);
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Shared by every instance and filled on first use by createRawValidator.
     */
    private static Grammar schemaFragment;

    /**
     * The changes map is cleared first, so it holds only the differences from this call, and it
     * stays empty when n is not a ParameterType. Each entry maps an attribute name to the other
     * object's value.
     */
    public void recordChanges(Object n) {
        changes.clear();
        if (n instanceof ParameterType) {
            ParameterType p = (ParameterType)n;
            // The name is compared with equals on this object's name, so a differing name records
            // the other object's name, which may be null.
            if (!this.getName().equals(p.getName())) {
                changes.put("name", p.getName());
            }
            // Uses isRequired on both sides, so an unset flag counts as true: an unset flag
            // compared with an explicit false records "false".
            if (this.isRequired() != p.isRequired()) {
                changes.put("required", (p.isRequired()) ? "true" : "false");
            }
            // Null-aware comparison: two nulls are equal, and a null compared with a non-null
            // records the other object's value, even when that value is null.
            if(this.getValue() == null ? p.getValue() != null : !this.getValue().equals(p.getValue())) {
                changes.put("value", p.getValue());
            }
        }
    }

}
