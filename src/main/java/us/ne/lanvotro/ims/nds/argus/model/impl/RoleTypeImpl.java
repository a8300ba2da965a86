/*
 * Holds a role-type record made of an optional name, a code, a type and an ordered list of Role
 * and Service children, and moves it between XML events and this object. The nested Unmarshaller,
 * created by createUnmarshaller, fills the fields in a fixed order (name, then code, then type,
 * then children) and hands control back to its parent handler when it meets input it does not
 * accept. Serialization runs as separate attribute, body and URI passes, each walking the child
 * list in the same order. recordChanges compares this record with another RoleType and puts the
 * differing attribute values in the changes map.
 */
package us.ne.lanvotro.ims.nds.argus.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import us.ne.lanvotro.ims.nds.argus.model.ArgusBase;
import us.ne.lanvotro.ims.nds.argus.model.RoleType;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallableObject;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.Util;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.ValidatableObject;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializable;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer;

public class RoleTypeImpl extends ArgusBase implements RoleType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Child order here is document order, because the unmarshaller appends each Role or Service
     * child as it is met. Each element must be a JAXBObject, since every serialize pass casts
     * entries to that type.
     */
    protected ListImpl _RoleOrService = new ListImpl(new ArrayList());
    protected String _Code;
    protected String _Name;
    protected String _Type;
    public final static Class version = JAXBVersion.class;
    private static Grammar schemaFragment;

    /**
     * Gives the same class as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return RoleType.class;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = value;
    }

    /**
     * Returns the backing list itself, not a copy, so adding or removing entries through it
     * changes what the serialize methods write.
     */
    public List getRoleOrService() {
        return ((List) _RoleOrService);
    }

    public String getCode() {
        return _Code;
    }

    public void setCode(String value) {
        _Code = value;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RoleTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes each child's element content in list order; len is read once before the loop, so the
     * list must not change while serializing.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        int len = _RoleOrService.size();
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _RoleOrService.get(idx++)), "RoleOrService");
        }
    }

    /**
     * Writes name only when it is non-null, while code and type are always started and ended even
     * if null. After that, it gives each child its attribute pass. For example, with name null and
     * two children, the output is code, type, then two childAsAttributes calls.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        int len = _RoleOrService.size();
        if (_Name!= null) {
            context.startAttribute("", "name");
            // Conversion failures go to Util.handlePrintConversionException and are not thrown
            // directly, so the attribute is still closed by endAttribute.
            try {
                context.text(_Name, "Name");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.startAttribute("", "code");
        try {
            context.text(_Code, "Code");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "type");
        try {
            context.text(_Type, "Type");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (idx!= len) {
            context.childAsAttributes(((JAXBObject) _RoleOrService.get(idx++)), "RoleOrService");
        }
    }

    /**
     * Gives each child, in list order, the chance to declare the namespace URIs it needs before
     * output starts.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        int len = _RoleOrService.size();
        while (idx!= len) {
            context.childAsURIs(((JAXBObject) _RoleOrService.get(idx++)), "RoleOrService");
        }
    }

    public Class getPrimaryInterface() {
        return RoleType.class;
    }

    /**
     * The grammar is deserialized only on the first call and cached in the static field. Every
     * later call wraps that same grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                "" +
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine: 0-2 name attribute, 3-5 code attribute, 6-8 type attribute, 9-10 Role/Service children.
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Runs the public constructor first and then overrides state, so parsing can resume
         * partway through the sequence rather than at state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing RoleTypeImpl, which is the object these handler methods fill.
         */
        public Object owner() {
            return RoleTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            // A case that cannot use the event sets the next state and uses continue to retry the
            // same event, without consuming it. A break out of the switch passes the event to the
            // base handler instead.
            while (true) {
                switch (state) {
                    case  9 :
                        // The == comparisons test reference identity, so they match only when the
                        // context gives the very String instances used as literals here.
                        if (("Role" == ___local)&&("" == ___uri)) {
                            // The child handler is told to resume this handler at state 10 when it
                            // finishes, which lets more Role or Service siblings follow.
                            _RoleOrService.add(((RoleGroupRoleImpl) spawnChildFromEnterElement((RoleGroupRoleImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("Service" == ___local)&&("" == ___uri)) {
                            _RoleOrService.add(((ServiceGroupServiceImpl) spawnChildFromEnterElement((ServiceGroupServiceImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        // A non-matching element in state 9 is retried in state 10, and state 10
                        // hands it back to the parent. This allows the children list to be empty.
                        state = 10;
                        continue;
                    case  0 :
                        // Name is optional: if the context still holds an unread name attribute it
                        // is taken directly, and either way parsing moves on to code.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            eatName(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  10 :
                        if (("Role" == ___local)&&("" == ___uri)) {
                            _RoleOrService.add(((RoleGroupRoleImpl) spawnChildFromEnterElement((RoleGroupRoleImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("Service" == ___local)&&("" == ___uri)) {
                            _RoleOrService.add(((ServiceGroupServiceImpl) spawnChildFromEnterElement((ServiceGroupServiceImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  3 :
                        // Code is required. If it is missing, the break passes the element to the
                        // base handler rather than skipping ahead to type.
                        attIdx = context.getAttribute("", "code");
                        if (attIdx >= 0) {
                            eatCode(context.eatAttribute(attIdx));
                            state = 6;
                            continue;
                        }
                        break;
                    case  6 :
                        // Type is also required; once it is read, state 9 opens the child section.
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            eatType(context.eatAttribute(attIdx));
                            state = 9;
                            continue;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Stores the raw attribute text unchanged. Any failure is reported through
         * handleParseConversionException rather than thrown.
         */
        private void eatCode(String value)
                throws SAXException {
            try {
                _Code = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatType(String value)
                throws SAXException {
            try {
                _Type = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatName(String value)
                throws SAXException {
            try {
                _Name = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * A closing tag in state 9 or 10 ends this element and returns control to the parent, even
         * with no children. In states 0, 3 and 6, attributes still held by the context are pulled
         * first, as in enterElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9 :
                        state = 10;
                        continue;
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            eatName(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  10 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        attIdx = context.getAttribute("", "code");
                        if (attIdx >= 0) {
                            eatCode(context.eatAttribute(attIdx));
                            state = 6;
                            continue;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            eatType(context.eatAttribute(attIdx));
                            state = 9;
                            continue;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * This is the attribute-event path: a matching name, code or type attribute moves to 1, 4
         * or 7, where handleText stores its value. In state 0 any other attribute skips ahead to
         * code. In states 3 and 6 a mismatch goes to the base handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case  9 :
                        state = 10;
                        continue;
                    case  6 :
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        break;
                    case  10 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("code" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * States 2, 5 and 8 close the name, code and type attributes and move to 3, 6 and 9.
         * States 0, 3 and 6 try to take the attribute from the context, as the other handlers do.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9 :
                        state = 10;
                        continue;
                    case  2 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            eatName(context.eatAttribute(attIdx));
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  10 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  5 :
                        if (("code" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "code");
                        if (attIdx >= 0) {
                            eatCode(context.eatAttribute(attIdx));
                            state = 6;
                            continue;
                        }
                        break;
                    case  8 :
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            eatType(context.eatAttribute(attIdx));
                            state = 9;
                            continue;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * States 1, 4 and 7 take the text as the name, code or type value and advance to 2, 5 and
         * 8. Any state with no case here, such as 2, ignores the text. In states 3 and 6 the text
         * is also dropped if the required attribute is absent.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  9 :
                            state = 10;
                            continue;
                        case  6 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                eatType(context.eatAttribute(attIdx));
                                state = 9;
                                continue;
                            }
                            return;
                        case  1 :
                            eatName(value);
                            state = 2;
                            return;
                        case  0 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                eatName(context.eatAttribute(attIdx));
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  7 :
                            eatType(value);
                            state = 8;
                            return;
                        case  10 :
                            revertToParentFromText(value);
                            return;
                        case  4 :
                            eatCode(value);
                            state = 5;
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "code");
                            if (attIdx >= 0) {
                                eatCode(context.eatAttribute(attIdx));
                                state = 6;
                                continue;
                            }
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    @Override
    public void recordChanges(Object object) {
        
        // The map is cleared first, so after the call it holds only the differences found by this
        // comparison. A non-RoleType argument leaves it empty.
        changes.clear();
        
        if (object instanceof RoleType) {
            
            RoleType compare = (RoleType) object;
            
            // the name attribute is optional and may be null
            if (!Objects.equals(this.getName(), compare.getName())) {
                
                // Each entry is keyed by the XML attribute name and holds the other object's
                // value, which may be null for name.
                changes.put("name", compare.getName());
            }
            
            // Code and type are compared by calling equals on this object's own values, whereas
            // name uses Objects.equals.
            if (!this.getCode().equals(compare.getCode())) {
                
                changes.put("code", compare.getCode());
            }
            
            if (!this.getType().equals(compare.getType())) {
                
                // When both code and type differ, the map ends with two entries, for example code
                // and type mapped to the other record's values.
                changes.put("type", compare.getType());
            }
            
            
        }
    }

}
