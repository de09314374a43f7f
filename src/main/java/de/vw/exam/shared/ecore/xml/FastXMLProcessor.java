package de.vw.exam.shared.ecore.xml;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMText;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Writes values of a declared type to XML elements and reads them back.
 * <p>
 * A null value is an element with the attribute {@value #NIL}; strings, primitives, their boxes and
 * enums (by name) are the element's text; a collection has one {@value #ITEM} child per item; a
 * DataHandler is an optimized text, so that it travels as an MTOM attachment; any other object has one
 * child per declared field of its class and superclasses, up to the EMF base. Where the runtime class
 * differs from the declared one, the attribute {@value #CLASS} names it.
 */
public class FastXMLProcessor {

	/** Attribute of an element that stands for null. */
	public static final String NIL = "nil";

	/** Attribute naming the runtime class of a value. */
	public static final String CLASS = "class";

	/** Name of the elements of a collection's items. */
	public static final String ITEM = "item";

	/**
	 * Types stored as element text. Each maps the text back, e.g. "42" to 42 for int and Integer
	 * alike.
	 */
	private static final Map<Class<?>, Function<String, Object>> SIMPLE = Map.ofEntries(
			Map.entry(String.class, s -> s),
			Map.entry(int.class, Integer::valueOf), Map.entry(Integer.class, Integer::valueOf),
			Map.entry(long.class, Long::valueOf), Map.entry(Long.class, Long::valueOf),
			Map.entry(boolean.class, Boolean::valueOf), Map.entry(Boolean.class, Boolean::valueOf),
			Map.entry(double.class, Double::valueOf), Map.entry(Double.class, Double::valueOf),
			Map.entry(short.class, Short::valueOf), Map.entry(Short.class, Short::valueOf),
			Map.entry(float.class, Float::valueOf), Map.entry(Float.class, Float::valueOf));

	/**
	 * @return a new element of that name holding the value
	 */
	public OMElement write(OMFactory factory, String name, Type type, Object value) {
		OMElement element = factory.createOMElement(name, null);
		if (value == null) {
			// The nil marker wins over everything, so read returns null before it looks at the
			// type.
			element.addAttribute(NIL, "true", null);
			return element;
		}
		Class<?> declared = raw(type);
		// No class attribute in these cases. Primitives arrive boxed but parse from the declared
		// type. Collections are rebuilt from the declared type. An enum constant with a body has
		// its own subclass, which would otherwise be named.
		if (value.getClass() != declared && !declared.isPrimitive() && !(value instanceof Collection)
				&& !(value instanceof Enum && declared.isEnum())) {
			element.addAttribute(CLASS, value.getClass().getName(), null);
		}
		// Checked before the simple types. The true flag makes the text optimizable.
		if (value instanceof DataHandler) {
			OMText text = factory.createOMText(value, true);
			element.addChild(text);
		} else if (value instanceof Enum) {
			// Uses name(), not toString(), so that Enum.valueOf on read finds the constant.
			element.setText(((Enum<?>) value).name());
		} else if (SIMPLE.containsKey(value.getClass())) {
			// Looked up by runtime class. An Integer declared as Object is still text, and its
			// class attribute lets read parse it back.
			element.setText(value.toString());
		} else if (value instanceof Collection) {
			// The item type comes from the declared generic type, e.g. String for List<String>. A
			// raw collection gives Object, so each item then carries a class attribute.
			Type itemType = itemType(type);
			for (Object item : (Collection<?>) value) {
				element.addChild(write(factory, ITEM, itemType, item));
			}
		} else {
			// Uses the runtime class, so a subclass's extra fields are written too.
			for (Field field : fields(value.getClass())) {
				element.addChild(write(factory, field.getName(), field.getGenericType(), get(field, value)));
			}
		}
		return element;
	}

	/**
	 * @return the value that the element holds, of the declared type or the class it names
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object read(OMElement element, Type type) {
		// Any nil attribute means null, whatever its value, even "false".
		if (element.getAttributeValue(new QName(NIL)) != null) {
			return null;
		}
		String className = element.getAttributeValue(new QName(CLASS));
		Class<?> cls = raw(type);
		if (className != null) {
			try {
				// The named class replaces the declared type and must be visible to this class's
				// loader. Fields still use their own generic types.
				type = cls = Class.forName(className, true, getClass().getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException("Unknown class " + className, e);
			}
		}
		// Expects the first child to be the OMText that write added.
		if (cls == DataHandler.class) {
			return ((OMText) element.getFirstOMChild()).getDataHandler();
		}
		if (cls.isEnum()) {
			// Enum.valueOf throws IllegalArgumentException for a name that is not in the enum.
			return Enum.valueOf((Class<Enum>) cls, element.getText());
		}
		if (SIMPLE.containsKey(cls)) {
			// Malformed numbers throw NumberFormatException. Boolean.valueOf reads anything but
			// "true" (in any case) as false.
			return SIMPLE.get(cls).apply(element.getText());
		}
		if (Collection.class.isAssignableFrom(cls)) {
			Type itemType = itemType(type);
			Class<?> itemClass = raw(itemType);
			Collection items;
			// The declared collection class is never instantiated. Non-set collections become an
			// ArrayList.
			if (!Set.class.isAssignableFrom(cls)) {
				items = new ArrayList<>();
			} else if (itemClass.isEnum()) {
				// EnumSet holds items in ordinal order, not document order.
				items = EnumSet.noneOf((Class<Enum>) itemClass);
			} else {
				// LinkedHashSet keeps document order. Duplicate items collapse.
				items = new LinkedHashSet<>();
			}
			// Every child element counts as an item, whatever its name.
			for (Iterator<OMElement> it = element.getChildElements(); it.hasNext();) {
				items.add(read(it.next(), itemType));
			}
			return items;
		}
		try {
			// Needs a public no-arg constructor; getConstructor ignores non-public ones.
			Object value = cls.getConstructor().newInstance();
			for (Field field : fields(cls)) {
				OMElement child = element.getFirstChildWithName(new QName(field.getName()));
				// A field without a child keeps the value the constructor gave it.
				if (child != null) {
					field.set(value, read(child, field.getGenericType()));
				}
			}
			return value;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot read " + cls.getName(), e);
		}
	}

	private static Object get(Field field, Object owner) {
		try {
			return field.get(owner);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * @return the instance fields of the class and its superclasses up to the EMF base
	 */
	private static List<Field> fields(Class<?> cls) {
		List<Field> fields = new ArrayList<>();
		// Stops at Object or EMF's MinimalEObjectImpl.Container, so fields of EMF's base classes
		// are never written or read.
		for (Class<?> c = cls; c != null && c != Object.class && c != MinimalEObjectImpl.Container.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// Static and transient fields are skipped on both write and read.
				if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
					// Lets private fields be read and set. Module access rules can make this
					// throw.
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static Type itemType(Type collectionType) {
		if (collectionType instanceof ParameterizedType) {
			// Only the first type argument counts, e.g. String for List<String>.
			return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
		}
		return Object.class;
	}

	private static Class<?> raw(Type type) {
		if (type instanceof Class) {
			return (Class<?>) type;
		}
		if (type instanceof ParameterizedType) {
			return (Class<?>) ((ParameterizedType) type).getRawType();
		}
		if (type instanceof WildcardType) {
			// A wildcard stands for its first upper bound. For example, ? extends Number gives
			// Number and ? super X gives Object.
			return raw(((WildcardType) type).getUpperBounds()[0]);
		}
		if (type instanceof TypeVariable) {
			// A type variable stands for its first bound, which is Object when it is unbounded.
			return raw(((TypeVariable<?>) type).getBounds()[0]);
		}
		// Array types and any other Type fall back to Object.
		return Object.class;
	}
}
