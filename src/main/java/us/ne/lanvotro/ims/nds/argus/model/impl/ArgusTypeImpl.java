/*
 * Maps an XML element that holds one of three children (Application, Parameters or Roles) to Java
 * objects and back again. ArgusTypeImpl keeps the chosen child in one of three fields. Its nested
 * ApplicationTypeImpl, ParametersTypeImpl and RolesTypeImpl hold the child's content. Each class
 * has an inner Unmarshaller that drives SAX-style enter, leave and text events through an integer
 * state machine; it spawns a child handler for each nested part and hands events back to its
 * parent when its own part ends. Serialization runs the other way through serializeURIs,
 * serializeAttributes and serializeBody, and serializeBody calls them on each child in exactly
 * that order. Each class builds one MSV grammar on first use and caches it for validation.
 */
package us.ne.lanvotro.ims.nds.argus.model.impl;

import com.sun.xml.bind.util.ListImpl;

import java.util.List;

import us.ne.lanvotro.ims.nds.argus.model.ArgusType;

/**
 * Root binding. The three protected fields are alternatives: serializeBody writes only one child
 * element, and the Unmarshaller reads only one per element.
 */
public class ArgusTypeImpl implements ArgusType, com.sun.xml.bind.JAXBObject, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallableObject, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializable, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.ValidatableObject
{

    /**
     * These three fields form a choice. serializeBody writes a child only when exactly one of them
     * is non-null, and the Unmarshaller sets at most one per element it reads.
     */
    protected ArgusType.ParametersType _Parameters;
    protected ArgusType.RolesType _Roles;
    protected ArgusType.ApplicationType _Application;
    /**
     * Holds a static reference to the JAXBVersion class; nothing else in this class reads it.
     */
    public final static java.lang.Class version = (us.ne.lanvotro.ims.nds.argus.model.impl.JAXBVersion.class);
    /**
     * Grammar cached by createRawValidator after its first call. Each nested class has its own
     * separate cache field of the same name.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ArgusType.class;
    }

    public ArgusType.ParametersType getParameters() {
        return _Parameters;
    }

    /**
     * Setting this is not enough on its own: if Roles or Application is also non-null,
     * serializeBody writes nothing at all.
     */
    public void setParameters(ArgusType.ParametersType value) {
        _Parameters = value;
    }

    public ArgusType.RolesType getRoles() {
        return _Roles;
    }

    public void setRoles(ArgusType.RolesType value) {
        _Roles = value;
    }

    public ArgusType.ApplicationType getApplication() {
        return _Application;
    }

    public void setApplication(ArgusType.ApplicationType value) {
        _Application = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so the events it consumes fill
     * this object's fields.
     */
    public us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
        return new ArgusTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the single child element by calling the serializer in a fixed sequence: start tag,
     * the child's namespace URIs, end of namespace declarations, the child's attributes, end of
     * attributes, the child's body, then end tag. If no field is set, or if two or three are set,
     * no branch matches and nothing is written.
     */
    public void serializeBody(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Example: Application set with the other two null selects this branch. Application and
        // Roles both set fail all three tests.
        if (((_Roles == null)&&(_Parameters == null))&&(_Application!= null)) {
            context.startElement("", "Application");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Application), "Application");
            // Namespace declarations must be closed before attributes start, and attributes must
            // be closed before body content. These calls therefore cannot be reordered.
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Application), "Application");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Application), "Application");
            context.endElement();
        } else {
            if (((_Roles == null)&&(_Parameters!= null))&&(_Application == null)) {
                context.startElement("", "Parameters");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
                context.endElement();
            } else {
                if (((_Roles!= null)&&(_Parameters == null))&&(_Application == null)) {
                    context.startElement("", "Roles");
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Roles), "Roles");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Roles), "Roles");
                    context.endAttributes();
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _Roles), "Roles");
                    context.endElement();
                }
            }
        }
    }

    /**
     * Empty because this element carries no attributes of its own. The child's attributes are
     * written inside serializeBody, under the child's start tag.
     */
    public void serializeAttributes(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Empty for the same reason: the child's namespace URIs are collected in serializeBody, after
     * its start tag.
     */
    public void serializeURIs(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports ArgusType as the interface this object implements for the binding runtime.
     */
    public Class getPrimaryInterface() {
        return ArgusType.class;
    }

    /**
     * Builds the MSV grammar from the embedded literal only while the static field is null, then
     * reuses it. Every call wraps the shared grammar in a new regular-expression document
     * declaration, so each validator gets its own declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Content of the Application choice: name, code and url attributes plus an ordered list that
     * mixes Service and Parameter children.
     */
    public static class ApplicationTypeImpl implements ArgusType.ApplicationType, com.sun.xml.bind.JAXBObject, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallableObject, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializable, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.ValidatableObject
    {

        /**
         * Filled from the code attribute. serializeAttributes writes it without a null check.
         */
        protected String _Code;
        /**
         * Filled from the url attribute and also written without a null check.
         */
        protected String _Url;
        /**
         * Filled from the optional name attribute and written only when non-null.
         */
        protected String _Name;
        /**
         * Holds Service and Parameter children in document order. The Unmarshaller appends to it,
         * and the three serialize methods walk it by index.
         */
        protected com.sun.xml.bind.util.ListImpl _ServiceOrParameter = new ListImpl(new java.util.ArrayList());
        public final static java.lang.Class version = (us.ne.lanvotro.ims.nds.argus.model.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return ArgusType.ApplicationType.class;
        }

        public String getCode() {
            return _Code;
        }

        public void setCode(String value) {
            _Code = value;
        }

        public String getUrl() {
            return _Url;
        }

        public void setUrl(String value) {
            _Url = value;
        }

        public String getName() {
            return _Name;
        }

        public void setName(String value) {
            _Name = value;
        }

        /**
         * Returns the field itself, so changes made through this list show up in later
         * serialization.
         */
        public List getServiceOrParameter() {
            return _ServiceOrParameter;
        }

        /**
         * Creates a fresh handler per call, writing into this instance.
         */
        public us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
            return new ArgusTypeImpl.ApplicationTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes each list entry's body in list order. An empty list writes nothing.
         */
        public void serializeBody(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            // The size is read once before the loop, so the list must not change size while this
            // runs.
            int len = _ServiceOrParameter.size();
            while (idx!= len) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ServiceOrParameter.get(idx++)), "ServiceOrParameter");
            }
        }

        /**
         * Writes name only if present, then code and url unconditionally, then the attributes each
         * child contributes.
         */
        public void serializeAttributes(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            // idx and len are read here but used only by the final loop over the children.
            int idx = 0;
            int len = _ServiceOrParameter.size();
            if (_Name!= null) {
                context.startAttribute("", "name");
                try {
                    context.text(_Name, "Name");
                } catch (java.lang.Exception e) {
                    // A failure converting the value to text goes to
                    // Util.handlePrintConversionException instead of propagating here. Unless that
                    // handler throws, the attribute is still closed on the next line.
                    us.ne.lanvotro.ims.nds.argus.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            context.startAttribute("", "code");
            try {
                context.text(_Code, "Code");
            } catch (java.lang.Exception e) {
                us.ne.lanvotro.ims.nds.argus.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            context.startAttribute("", "url");
            try {
                context.text(_Url, "Url");
            } catch (java.lang.Exception e) {
                us.ne.lanvotro.ims.nds.argus.model.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            // The children's attributes come after this element's own three, in list order.
            while (idx!= len) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ServiceOrParameter.get(idx++)), "ServiceOrParameter");
            }
        }

        /**
         * Collects namespace URIs from every child in order; this element declares none of its
         * own.
         */
        public void serializeURIs(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            int len = _ServiceOrParameter.size();
            while (idx!= len) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ServiceOrParameter.get(idx++)), "ServiceOrParameter");
            }
        }

        public Class getPrimaryInterface() {
            return ArgusType.ApplicationType.class;
        }

        /**
         * Same lazy pattern as the outer class, using this class's own cached grammar.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Non-static inner class, so it reaches the owning ApplicationTypeImpl's fields. States: 0
         * start; 1 and 2 inside a name attribute event; 3 waiting for code; 4 and 5 inside code; 6
         * waiting for url; 7 and 8 inside url; 9 and 10 reading Service or Parameter children. No
         * transition returns to 0.
         */
        public class Unmarshaller
            extends us.ne.lanvotro.ims.nds.argus.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Passes the context and a fixed string literal to the base handler, leaving state as
             * the base class sets it.
             */
            public Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
                super(context, "-----------");
            }

            /**
             * Starts at a given state, for callers that resume this handler partway through its
             * machine.
             */
            protected Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the object being filled.
             */
            public Object owner() {
                return ApplicationTypeImpl.this;
            }

            /**
             * First takes the attributes already pushed on the context (name if present, then
             * code, then url), then treats Service and Parameter elements as children. Example: a
             * Service start in state 0 with name, code and url pushed runs states 0, 3, 6, 9,
             * filling all three fields, then appends a new ServiceGroupServiceImpl and returns.
             */
            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                java.lang.String v;
                // Each continue re-runs the switch with the new state, so one event can pass
                // through several states before it is consumed.
                while (true) {
                    switch (state) {
                        case  3:
                            // Code is looked up among the attributes pushed on the context.
                            // eatAttribute takes its value so it is not read a second time.
                            attIdx = context.getAttribute("", "code");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue ;
                            }
                            // If code is missing, the loop exits and the event goes to the base
                            // handler.
                            break;
                        case  6:
                            attIdx = context.getAttribute("", "url");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue ;
                            }
                            break;
                        case  9:
                            // The spawned child builds the Service entry from this event. The
                            // argument 10 is the state this handler resumes in, and state 10
                            // matches further children.
                            if ((("Service" == ___local)&&("" == ___uri))) {
                                ApplicationTypeImpl.this._ServiceOrParameter.add(((us.ne.lanvotro.ims.nds.argus.model.impl.ServiceGroupServiceImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ServiceGroupServiceImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("Parameter" == ___local)&&("" == ___uri))) {
                                ApplicationTypeImpl.this._ServiceOrParameter.add(((us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // Any other element means there are no children here, so control falls
                            // into state 10, which passes the event to the parent.
                            state = 10;
                        case  10:
                            if ((("Service" == ___local)&&("" == ___uri))) {
                                ApplicationTypeImpl.this._ServiceOrParameter.add(((us.ne.lanvotro.ims.nds.argus.model.impl.ServiceGroupServiceImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ServiceGroupServiceImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("Parameter" == ___local)&&("" == ___uri))) {
                                ApplicationTypeImpl.this._ServiceOrParameter.add(((us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl.class), 10, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // This element's content is over, so the event goes back up to the
                            // handler that spawned this one.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  0:
                            // Name is optional: found or not, the machine moves on to state 3.
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 3;
                                continue ;
                            }
                            state = 3;
                            continue ;
                    }
                    // Reached from the breaks in states 3 and 6, and from states 1, 2, 4, 5, 7 and
                    // 8, which have no case here.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Stores the code value as given, with no conversion. eatText2 and eatText3 do the
             * same for url and name.
             */
            private void eatText1(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    ApplicationTypeImpl.this._Code = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText2(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    ApplicationTypeImpl.this._Url = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText3(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    ApplicationTypeImpl.this._Name = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * End of this element. From 9 or 10 it returns control to the parent. From 0, 3 or 6
             * it first reads name, code and url from the pushed attributes, so an element with
             * pushed attributes and no children still gets its fields.
             */
            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                java.lang.String v;
                while (true) {
                    switch (state) {
                        // No child was read, so state 9 moves to 10 and the end event goes to the
                        // parent.
                        case  9:
                            state = 10;
                        case  10:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  3:
                            attIdx = context.getAttribute("", "code");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue ;
                            }
                            // A missing code attribute at the end tag falls to the base handler,
                            // as in enterElement.
                            break;
                        case  6:
                            attIdx = context.getAttribute("", "url");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue ;
                            }
                            break;
                        case  0:
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 3;
                                continue ;
                            }
                            state = 3;
                            continue ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Handles attributes delivered as separate events: name moves 0 to 1, code moves 3 to
             * 4, url moves 6 to 7, and the value then arrives through handleText.
             */
            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  9:
                            state = 10;
                        case  10:
                            // Once past url, any further attribute belongs to the parent.
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  6:
                            if ((("url" == ___local)&&("" == ___uri))) {
                                state = 7;
                                return ;
                            }
                            break;
                        case  3:
                            if ((("code" == ___local)&&("" == ___uri))) {
                                state = 4;
                                return ;
                            }
                            break;
                        case  0:
                            if ((("name" == ___local)&&("" == ___uri))) {
                                state = 1;
                                return ;
                            }
                            // Any attribute other than name in state 0 skips to state 3, where it
                            // is checked again as code.
                            state = 3;
                            continue ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Closes attribute events: name moves 2 to 3, code 5 to 6, url 8 to 9. States 0, 3 and
             * 6 first take pushed attributes through eatAttribute, as enterElement does.
             */
            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                java.lang.String v;
                while (true) {
                    switch (state) {
                        case  9:
                            state = 10;
                        case  10:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        // Only the end of the url attribute is accepted here; any other name falls
                        // to the base handler.
                        case  8:
                            if ((("url" == ___local)&&("" == ___uri))) {
                                state = 9;
                                return ;
                            }
                            break;
                        case  5:
                            if ((("code" == ___local)&&("" == ___uri))) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  6:
                            attIdx = context.getAttribute("", "url");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue ;
                            }
                            break;
                        case  2:
                            if ((("name" == ___local)&&("" == ___uri))) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3:
                            attIdx = context.getAttribute("", "code");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue ;
                            }
                            break;
                        case  0:
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 3;
                                continue ;
                            }
                            state = 3;
                            continue ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * States 1, 4 and 7 are inside a name, code or url attribute event, so the text is
             * that attribute's value. Example: after enterAttribute for code in state 3 the state
             * is 4, and text arriving here is stored in _Code and moves the state to 5.
             */
            @Override
            public void handleText(String value)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                java.lang.String v;
                try {
                    while (true) {
                        switch (state) {
                            case  1:
                                eatText3(value);
                                state = 2;
                                return ;
                            case  9:
                                state = 10;
                            case  10:
                                revertToParentFromText(value);
                                return ;
                            // If url is not among the pushed attributes, the text is dropped by
                            // the return. enterElement, by contrast, falls to the base handler in
                            // this case.
                            case  6:
                                attIdx = context.getAttribute("", "url");
                                if (attIdx >= 0) {
                                    v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 9;
                                    continue ;
                                }
                                return ;
                            case  4:
                                eatText1(value);
                                state = 5;
                                return ;
                            case  3:
                                attIdx = context.getAttribute("", "code");
                                if (attIdx >= 0) {
                                    v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue ;
                                }
                                return ;
                            case  7:
                                eatText2(value);
                                state = 8;
                                return ;
                            case  0:
                                attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    v = context.eatAttribute(attIdx);
                                    eatText3(v);
                                    state = 3;
                                    continue ;
                                }
                                state = 3;
                                continue ;
                            // Text in states 2, 5 and 8, after a value was read and before its
                            // leaveAttribute, is ignored.
                            default:
                                return ;
                        }
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Content of the Parameters choice: zero or more Parameter children and nothing else.
     */
    public static class ParametersTypeImpl implements ArgusType.ParametersType, com.sun.xml.bind.JAXBObject, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallableObject, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializable, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.ValidatableObject
    {

        /**
         * Parameter children in document order, filled by the Unmarshaller and walked by index in
         * the three serialize methods. getParameterGroup returns this same object.
         */
        protected com.sun.xml.bind.util.ListImpl _ParameterGroup = new ListImpl(new java.util.ArrayList());
        public final static java.lang.Class version = (us.ne.lanvotro.ims.nds.argus.model.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return ArgusType.ParametersType.class;
        }

        public List getParameterGroup() {
            return _ParameterGroup;
        }

        public us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
            return new ArgusTypeImpl.ParametersTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes each entry's body in order. serializeAttributes and serializeURIs walk the same
         * list the same way.
         */
        public void serializeBody(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            int len = _ParameterGroup.size();
            while (idx!= len) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ParameterGroup.get(idx++)), "ParameterGroup");
            }
        }

        /**
         * This element has no attributes of its own; only each child's contribution is written.
         */
        public void serializeAttributes(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            int len = _ParameterGroup.size();
            while (idx!= len) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ParameterGroup.get(idx++)), "ParameterGroup");
            }
        }

        public void serializeURIs(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            int len = _ParameterGroup.size();
            while (idx!= len) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ParameterGroup.get(idx++)), "ParameterGroup");
            }
        }

        public Class getPrimaryInterface() {
            return ArgusType.ParametersType.class;
        }

        /**
         * Lazy per-class grammar cache, as in the outer class.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Two states: 0 before any child, and 1 after at least one child or once anything else
         * arrives. Each Parameter element appends a new ParameterGroupParameterImpl and resumes in
         * state 1. The first event that is not a Parameter start hands control back to the parent.
         */
        public class Unmarshaller
            extends us.ne.lanvotro.ims.nds.argus.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
                // Passes a fixed string literal to the base handler, as the other handlers in this
                // document do.
                super(context, "--");
            }

            protected Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ParametersTypeImpl.this;
            }

            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        // Another Parameter appends another entry, so the list keeps document
                        // order.
                        case  1:
                            if ((("Parameter" == ___local)&&("" == ___uri))) {
                                ParametersTypeImpl.this._ParameterGroup.add(((us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // Anything else ends the Parameters content.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  0:
                            if ((("Parameter" == ___local)&&("" == ___uri))) {
                                ParametersTypeImpl.this._ParameterGroup.add(((us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ParameterGroupParameterImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // A non-Parameter element in state 0 means the list is empty. The
                            // state moves to 1 so the event is retried and handed to the parent.
                            state = 1;
                            continue ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Leaving from either state ends this content and returns to the parent. An empty
             * Parameters passes through 0 to 1 first.
             */
            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  1:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            state = 1;
                            continue ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * This content has no attributes, so any attribute event belongs to the parent.
             */
            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  1:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            state = 1;
                            continue ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Same as enterAttribute: the end of an attribute always belongs to the parent.
             */
            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  1:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            state = 1;
                            continue ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Text is not part of this content, so it is handed to the parent. A runtime failure
             * there goes to handleUnexpectedTextException.
             */
            @Override
            public void handleText(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  1:
                                revertToParentFromText(value);
                                return ;
                            case  0:
                                state = 1;
                                continue ;
                            // No transition in this class leads to any other state; text in one is
                            // ignored.
                            default:
                                return ;
                        }
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Content of the Roles choice: zero or more Role children. It has the same structure and state
     * machine as ParametersTypeImpl, with Role and RoleGroupRoleImpl in place of Parameter.
     */
    public static class RolesTypeImpl implements ArgusType.RolesType, com.sun.xml.bind.JAXBObject, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallableObject, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializable, us.ne.lanvotro.ims.nds.argus.model.impl.runtime.ValidatableObject
    {

        /**
         * Role children in document order. getRoleGroup returns this same list, and the serialize
         * methods walk it by index.
         */
        protected com.sun.xml.bind.util.ListImpl _RoleGroup = new ListImpl(new java.util.ArrayList());
        public final static java.lang.Class version = (us.ne.lanvotro.ims.nds.argus.model.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return ArgusType.RolesType.class;
        }

        public List getRoleGroup() {
            return _RoleGroup;
        }

        public us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler createUnmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
            return new ArgusTypeImpl.RolesTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes each Role entry's body in order; an empty list writes nothing.
         */
        public void serializeBody(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            int len = _RoleGroup.size();
            while (idx!= len) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _RoleGroup.get(idx++)), "RoleGroup");
            }
        }

        public void serializeAttributes(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            int len = _RoleGroup.size();
            while (idx!= len) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _RoleGroup.get(idx++)), "RoleGroup");
            }
        }

        public void serializeURIs(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx = 0;
            int len = _RoleGroup.size();
            while (idx!= len) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _RoleGroup.get(idx++)), "RoleGroup");
            }
        }

        public Class getPrimaryInterface() {
            return ArgusType.RolesType.class;
        }

        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * States 0 and 1 work as in ParametersTypeImpl.Unmarshaller: each Role element appends a
         * RoleGroupRoleImpl and resumes in state 1, and the first other event goes to the parent.
         */
        public class Unmarshaller
            extends us.ne.lanvotro.ims.nds.argus.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
                super(context, "--");
            }

            protected Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return RolesTypeImpl.this;
            }

            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  1:
                            // Further Role elements keep appending in document order.
                            if ((("Role" == ___local)&&("" == ___uri))) {
                                RolesTypeImpl.this._RoleGroup.add(((us.ne.lanvotro.ims.nds.argus.model.impl.RoleGroupRoleImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.RoleGroupRoleImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  0:
                            if ((("Role" == ___local)&&("" == ___uri))) {
                                RolesTypeImpl.this._RoleGroup.add(((us.ne.lanvotro.ims.nds.argus.model.impl.RoleGroupRoleImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.RoleGroupRoleImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // No Role at all: the list stays empty, and the event is retried in
                            // state 1, which hands it to the parent.
                            state = 1;
                            continue ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Leaving this content in either state returns to the parent.
             */
            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  1:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            state = 1;
                            continue ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * No attributes belong to this content, so attribute events go to the parent.
             */
            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  1:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            state = 1;
                            continue ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  1:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            state = 1;
                            continue ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Text goes to the parent from state 1; state 0 first moves to 1.
             */
            @Override
            public void handleText(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  1:
                                revertToParentFromText(value);
                                return ;
                            case  0:
                                state = 1;
                                continue ;
                            default:
                                return ;
                        }
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Reads the choice. State 0 picks the branch by element name and pushes that element's
     * attributes onto the context: Application sets state 4, Parameters 6, Roles 1. Each branch
     * spawns its content handler with a resume state (5, 7 or 2). The matching end tag pops the
     * attributes and moves to 3, after which every event goes to the parent.
     */
    public class Unmarshaller
        extends us.ne.lanvotro.ims.nds.argus.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and a fixed string literal to the base handler; state is left as the
         * base class sets it.
         */
        public Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context) {
            super(context, "--------");
        }

        protected Unmarshaller(us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ArgusTypeImpl.this;
        }

        /**
         * Example: a Roles start tag in state 0 pushes its attributes and sets state 1. The
         * following Role start then spawns a RolesTypeImpl that receives it, and this handler
         * resumes in state 2.
         */
        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  0:
                    if ((("Application" == ___local)&&("" == ___uri))) {
                        // Attributes are pushed so that the spawned ApplicationTypeImpl handler
                        // can read name, code and url from the context. leaveElement pops them
                        // when the Application end tag arrives.
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return ;
                    }
                    if ((("Parameters" == ___local)&&("" == ___uri))) {
                        context.pushAttributes(__atts, false);
                        state = 6;
                        return ;
                    }
                    if ((("Roles" == ___local)&&("" == ___uri))) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    // Any other element in state 0 goes to the base handler.
                    break;
                // Both branches do the same thing: any element that starts inside Parameters is
                // handed to a new ParametersTypeImpl, and this handler resumes in state 7.
                case  6:
                    if ((("Parameter" == ___local)&&("" == ___uri))) {
                        ArgusTypeImpl.this._Parameters = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    ArgusTypeImpl.this._Parameters = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                    return ;
                case  4:
                    // After consumeAttribute, the event is not handled here but passed to the
                    // handler the context reports as current. enterAttribute in state 4 is where
                    // the ApplicationTypeImpl is spawned.
                    attIdx = context.getAttribute("", "name");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    attIdx = context.getAttribute("", "code");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // An Application element with neither a name nor a code attribute falls to the
                    // base handler.
                    break;
                // The choice is complete, so any further element belongs to the parent.
                case  3:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Inside Roles, any element starts a new RolesTypeImpl, and this handler resumes
                // in state 2.
                case  1:
                    if ((("Role" == ___local)&&("" == ___uri))) {
                        ArgusTypeImpl.this._Roles = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    ArgusTypeImpl.this._Roles = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl) spawnChildFromEnterElement((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * States 2, 5 and 7 expect the end of Roles, Application and Parameters; each pops the
         * pushed attributes and moves to 3. States 1, 4 and 6 reach an end tag before any child
         * handler exists, so they create one first (for Application, through a consumed
         * attribute). This way an empty Roles or Parameters element still sets its field.
         */
        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  6:
                    ArgusTypeImpl.this._Parameters = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl) spawnChildFromLeaveElement((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl.class), 7, ___uri, ___local, ___qname));
                    return ;
                case  2:
                    if ((("Roles" == ___local)&&("" == ___uri))) {
                        // Pops the attributes pushed at the Roles start tag. The push in
                        // enterElement and this pop must stay paired.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  4:
                    attIdx = context.getAttribute("", "name");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    attIdx = context.getAttribute("", "code");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  1:
                    ArgusTypeImpl.this._Roles = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl) spawnChildFromLeaveElement((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  5:
                    if ((("Application" == ___local)&&("" == ___uri))) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  7:
                    if ((("Parameters" == ___local)&&("" == ___uri))) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * In state 4 a name or code attribute spawns the ApplicationTypeImpl, resuming in 5. In
         * states 1 and 6 any attribute spawns the Roles or Parameters content handler. In state 3
         * the attribute goes to the parent.
         */
        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  6:
                    ArgusTypeImpl.this._Parameters = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl) spawnChildFromEnterAttribute((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl.class), 7, ___uri, ___local, ___qname));
                    return ;
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  4:
                    if ((("name" == ___local)&&("" == ___uri))) {
                        // Both name and code start the Application content. Without name, code is
                        // the first attribute this state sees.
                        ArgusTypeImpl.this._Application = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ApplicationTypeImpl) spawnChildFromEnterAttribute((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ApplicationTypeImpl.class), 5, ___uri, ___local, ___qname));
                        return ;
                    }
                    if ((("code" == ___local)&&("" == ___uri))) {
                        ArgusTypeImpl.this._Application = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ApplicationTypeImpl) spawnChildFromEnterAttribute((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ApplicationTypeImpl.class), 5, ___uri, ___local, ___qname));
                        return ;
                    }
                    break;
                case  1:
                    ArgusTypeImpl.this._Roles = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl) spawnChildFromEnterAttribute((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterElement: states 1 and 6 spawn their content handler, state 4 consumes a
         * pushed name or code attribute and re-sends the event to the current handler, and state 3
         * reverts to the parent.
         */
        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  6:
                    ArgusTypeImpl.this._Parameters = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl) spawnChildFromLeaveAttribute((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl.class), 7, ___uri, ___local, ___qname));
                    return ;
                case  4:
                    attIdx = context.getAttribute("", "name");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    attIdx = context.getAttribute("", "code");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  1:
                    ArgusTypeImpl.this._Roles = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl) spawnChildFromLeaveAttribute((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * In states 1 and 6 text spawns the Roles or Parameters handler with that text. In state 4
         * it is re-sent after consuming a pushed attribute, and in state 3 it goes to the parent.
         * Text in states 0, 2, 5 or 7 matches no case and is ignored, since nothing follows the
         * switch.
         */
        @Override
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                switch (state) {
                    case  3:
                        revertToParentFromText(value);
                        return ;
                    case  6:
                        ArgusTypeImpl.this._Parameters = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl) spawnChildFromText((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.ParametersTypeImpl.class), 7, value));
                        // break instead of return, but nothing follows the switch, so the effect
                        // is the same.
                        break;
                    case  4:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        attIdx = context.getAttribute("", "code");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        // An Application with neither pushed attribute leaves the text unhandled.
                        break;
                    case  1:
                        ArgusTypeImpl.this._Roles = ((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl) spawnChildFromText((us.ne.lanvotro.ims.nds.argus.model.impl.ArgusTypeImpl.RolesTypeImpl.class), 2, value));
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
