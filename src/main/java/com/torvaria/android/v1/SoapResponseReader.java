/*
 * SAX handler that turns the children of a SOAP "<method>Response" element into a map from name to
 * value. startElement switches _inMethod on at the response element. For each child it records the
 * local name and xsi:type and opens a fresh buffer, characters appends text to that buffer, and
 * endElement converts the text by type and stores it. get_result is read after parsing ends.
 */
package com.torvaria.android.v1;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class SoapResponseReader extends DefaultHandler
{
	private StringBuffer _buffer;
	private String _paramName;
	private String _paramType;
	private Boolean _inMethod;
	private Map<String,Object> _result;
	private String _xmlMethod;
	
	public SoapResponseReader(String methodName)
	{
		// For methodName "GetUser" the matched element is GetUserResponse. It is compared by local
		// name, so any namespace prefix is ignored.
		_xmlMethod = methodName + "Response";
		_inMethod = false;
		_result = new HashMap<String, Object>();
	}

	public void characters(char[] ch, int start, int length)
	{
		String str = new String(ch,start,length);
		// Text outside a parameter element has no buffer and is dropped. The text of one element
		// may arrive in several calls, which is why it is appended.
		if(_buffer != null)
		{
			_buffer.append(str);
		}
	}

	public void endElement(String uri, String localName, String name)
	{
		if(localName.compareTo(_xmlMethod) == 0)
		{
			_inMethod = false;
		}
		else if(_inMethod)
		{
			Object value;
			if(_paramType.compareTo("xsd:string") == 0)
			{
				value = new String(_buffer);
			}
			else if(_paramType.compareTo("xsd:int") == 0)
			{
				// Example: <age xsi:type="xsd:int">42</age> stores "age" → Integer 42. Text that
				// does not parse throws NumberFormatException out of the parse.
				value = Integer.valueOf(_buffer.toString());
			}
			else if(_paramType.compareTo("xsd:float") == 0)
			{
				value = Float.valueOf(_buffer.toString());
			}
			else if(_paramType.compareTo("xsd:double") == 0)
			{
				value = Double.valueOf(_buffer.toString());
			}
			else if(_paramType.compareTo("xsd:long") == 0)
			{
				value = Long.valueOf(_buffer.toString());
			}
			else if(_paramType.compareTo("xsd:byte") == 0)
			{
				value = Byte.valueOf(_buffer.toString());
			}
			else if(_paramType.compareTo("xsd:short") == 0)
			{
				value = Short.valueOf(_buffer.toString());
			}
			else if(_paramType.compareTo("xsd:long") == 0)
			{
				value = Long.valueOf(_buffer.toString());
			}
			else if(_paramType.compareTo("xsd:boolean") == 0)
			{
				// Only the exact text "true" gives true; "TRUE" or "1" give false.
				value = _buffer.toString().equals("true") ? true : false;
			}
			else
			{
				// Unrecognised types still get an entry in the map, with a null value.
				value = null;
			}

			// A repeated parameter name overwrites the earlier value.
			_result.put(_paramName, value);
			_buffer = null;
		}
	}
	
	public Map<String, Object> get_result()
	{
		return _result;
	}

	public void startElement(String uri, String localName, String name, Attributes attributes)
	{
		if(localName.compareTo(_xmlMethod) == 0)
		{
			_inMethod = true;
		}
		else if(_inMethod)
		{
			_paramName = localName;
			// Looked up by qualified name, so the attribute must use the literal prefix xsi.
			_paramType = attributes.getValue("xsi:type");
			_buffer = new StringBuffer();
		}
	}
}
