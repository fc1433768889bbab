/*
 * Parses text held in m_data by consuming it from the front, so each read moves a cursor forward
 * and calls must be made in file order. GetKeyAndValue reads key=value pairs separated by
 * m_delimiter, the format AddParam writes. GetNextLine splits off lines. GetNextTag reads a small
 * XML-like syntax into m_lastTag, m_lastTagParams and m_lastTagContent. ChopFirstTagParam then
 * peels attributes off m_lastTagParams one at a time.
 */
package com.telvaza.titanattacks.humble;

class c_TFileString
{
	String m_data = "";
	String m_lastTag = "";
	String m_lastTagParams = "";
	String m_lastTagContent = "";
	String m_lastKey = "";
	String m_delimiter = ",";
	public final c_TFileString m_TFileString_new()
	{
		return this;
	}
	public final void p_AddParam(String t_key,String t_val)
	{
		// The delimiter is appended after every pair, so "a" and "1" add "a=1,".
		m_data=m_data+(t_key+"="+t_val+m_delimiter);
	}
	public final String p_ChopFirstTagParam(int t_print)
	{
		String t_key="";
		String t_value="";
		int t_equalIndex=0;
		// Expects key="value". Slicing two past the '=' skips the equals sign and the opening
		// quote. For example, a="1" b="2" yields key a and value 1, and leaves b="2". With no '=',
		// both key and value come back empty.
		t_equalIndex=m_lastTagParams.indexOf("=",0);
		if(t_equalIndex>-1){
			t_key=bb_functions.g_Left(m_lastTagParams,t_equalIndex);
			m_lastTagParams=bb_std_lang.slice(m_lastTagParams,t_equalIndex+2);
			int t_endQuote=0;
			t_endQuote=m_lastTagParams.indexOf("\"",0);
			if(t_endQuote>-1){
				t_value=bb_std_lang.slice(m_lastTagParams,0,t_endQuote);
				m_lastTagParams=bb_CommonFunctions.g_ccTrimFull(bb_std_lang.slice(m_lastTagParams,t_endQuote+1));
			}else{
				t_value=bb_CommonFunctions.g_ccTrimFull(m_lastTagParams);
				m_lastTagParams="";
			}
		}else{
			m_lastKey="";
		}
		m_lastKey=t_key;
		if(t_print!=0){
			bb_std_lang.print(t_key+"="+t_value);
		}
		return t_value;
	}
	public final int p_FindDelimiter(String t_delimiter)
	{
		// Returns the earliest of the delimiter, CR or LF, or the full length when none occurs.
		// For "x=1,y=2" with "," the result is 3.
		int t_defaultVal=1000000000;
		int t_foundIndex=t_defaultVal;
		int t_delimIndex=0;
		t_delimIndex=m_data.indexOf(t_delimiter,0);
		t_foundIndex=t_delimIndex;
		if(t_foundIndex>-1){
		}else{
			t_foundIndex=t_defaultVal;
		}
		int t_crIndex=0;
		t_crIndex=m_data.indexOf(bb_CommonClasses.g_CHAR_CR,0);
		if(t_crIndex>-1 && t_crIndex<t_foundIndex){
			t_foundIndex=t_crIndex;
		}
		int t_lfIndex=0;
		t_lfIndex=m_data.indexOf(bb_CommonClasses.g_CHAR_LF,0);
		if(t_lfIndex>-1 && t_lfIndex<t_foundIndex){
			t_foundIndex=t_lfIndex;
		}
		if(t_foundIndex==t_defaultVal){
			return m_data.length();
		}else{
			return t_foundIndex;
		}
	}
	public final String p_GetKeyAndValue(int t_print,int t_skipInfo)
	{
		String t_value="";
		if(t_print!=0){
			String t_token="";
			t_token=bb_functions.g_Left(m_data,p_FindDelimiter(m_delimiter));
			bb_std_lang.print(t_token);
		}
		int t_equalDelimLocation=0;
		// A key counts only when '=' comes before any CR or LF. If a line break comes first and
		// t_skipInfo is set, that line is discarded and "" is returned.
		t_equalDelimLocation=p_FindDelimiter("=");
		int t_equalPos=0;
		t_equalPos=m_data.indexOf("=",0);
		if(t_equalDelimLocation==t_equalPos){
			m_lastKey=bb_functions.g_Left(m_data,t_equalPos);
		}else{
			m_lastKey="";
			if(t_skipInfo!=0){
				m_data=bb_std_lang.slice(m_data,t_equalDelimLocation+1);
				if(m_data.length()>0 && (int)m_data.charAt(0)==10){
					m_data=bb_std_lang.slice(m_data,1);
				}
				return "";
			}
		}
		m_data=bb_std_lang.slice(m_data,t_equalPos+1);
		int t_delimLocation=0;
		t_delimLocation=p_FindDelimiter(m_delimiter);
		t_value=bb_functions.g_Left(m_data,t_delimLocation);
		m_data=bb_std_lang.slice(m_data,t_delimLocation+1);
		// Drops a LF left right after the consumed delimiter, so CRLF endings don't leave a
		// leading newline. For example, "a=1\r\nb=2" returns 1 and leaves "b=2".
		if(m_data.length()>0 && (int)m_data.charAt(0)==10){
			m_data=bb_std_lang.slice(m_data,1);
		}
		return t_value;
	}
	public final String p_GetNextLine()
	{
		String t_line="";
		int t_lfPos=0;
		t_lfPos=m_data.indexOf(bb_CommonClasses.g_CHAR_LF,0);
		t_line=bb_functions.g_Left(m_data,t_lfPos);
		int t_crPos=0;
		// A line is split off only when the text before the first LF holds a CR. For example,
		// "a\r\nb" gives "a" and leaves "b". Otherwise the whole remaining text is returned and
		// m_data is emptied.
		t_crPos=t_line.indexOf(bb_CommonClasses.g_CHAR_CR,0);
		if(t_crPos>-1){
			t_line=bb_functions.g_Left(t_line,t_crPos);
			m_data=bb_std_lang.slice(m_data,t_lfPos+1);
		}else{
			t_line=m_data;
			m_data="";
		}
		return t_line;
	}
	public final String p_GetNextTag(int t_removePart,int t_trim)
	{
		m_lastTag="";
		m_lastTagParams="";
		m_lastTagContent="";
		int t_openTagPos=0;
		t_openTagPos=m_data.indexOf("<",0);
		if(t_openTagPos>-1){
			m_data=bb_std_lang.slice(m_data,t_openTagPos+1);
			// A leading '/' marks a closing tag. Its name, with the slash, goes into m_lastTag and
			// nothing is returned.
			if((int)m_data.charAt(0)==47){
				int t_terminateClosing=0;
				t_terminateClosing=m_data.indexOf(">",0);
				m_lastTag=bb_functions.g_Left(m_data,t_terminateClosing);
				m_data=bb_std_lang.slice(m_data,t_terminateClosing+1);
				return "";
			}
			// A leading '!' starts a comment, which is skipped through "-->".
			if((int)m_data.charAt(0)==33){
				int t_endCommentPos=0;
				t_endCommentPos=m_data.indexOf("-->",0);
				if(t_endCommentPos>-1){
					m_data=bb_std_lang.slice(m_data,t_endCommentPos+3);
				}else{
					bb_std_lang.error("End Comment missing in XML file");
				}
				return "";
			}
			int t_terminateSpacing=0;
			t_terminateSpacing=m_data.indexOf(" ",0);
			int t_terminateLinefeed=0;
			t_terminateLinefeed=m_data.indexOf(bb_CommonClasses.g_CHAR_LF,0);
			int t_terminateArrow=0;
			t_terminateArrow=m_data.indexOf(">",0);
			if(t_terminateLinefeed>-1){
				int t_terminateCR=0;
				t_terminateCR=m_data.indexOf(bb_CommonClasses.g_CHAR_CR,0);
				// Pulls the line-break position back onto a CR just before the LF, so the tag name
				// never ends in CR.
				if(t_terminateCR>-1 && t_terminateCR==t_terminateLinefeed-1){
					t_terminateLinefeed+=-1;
				}
			}
			// When a space or line break comes before '>', the name ends at whichever comes first.
			// The trimmed text up to '>' then becomes the parameters; otherwise the name is
			// everything up to '>'.
			if((t_terminateSpacing>-1 && t_terminateSpacing<t_terminateArrow) || (t_terminateLinefeed>-1 && t_terminateLinefeed<t_terminateArrow)){
				if(t_terminateSpacing>-1 && (t_terminateLinefeed<=-1 || t_terminateLinefeed>=t_terminateSpacing)){
					t_terminateLinefeed=t_terminateSpacing;
				}
				m_lastTag=bb_functions.g_Left(m_data,t_terminateLinefeed);
				m_data=bb_std_lang.slice(m_data,t_terminateLinefeed+1);
				int t_nextClose=0;
				t_nextClose=m_data.indexOf(">",0);
				m_lastTagParams=bb_CommonFunctions.g_ccTrimFull(bb_functions.g_Left(m_data,t_nextClose));
				m_data=bb_std_lang.slice(m_data,t_nextClose+1);
			}else{
				if(t_terminateArrow>-1){
					m_lastTag=bb_functions.g_Left(m_data,t_terminateArrow);
					m_data=bb_std_lang.slice(m_data,t_terminateArrow+1);
				}
			}
			int t_selfClosed=0;
			t_selfClosed=m_lastTagParams.indexOf("/",0);
			// Any '/' in the parameters marks the tag as self-closing, and the last character is
			// dropped.
			if(t_selfClosed>-1){
				m_lastTagParams=bb_std_lang.slice(m_lastTagParams,0,m_lastTagParams.length()-1);
			}else{
				String t_closingTag="";
				t_closingTag="</"+m_lastTag+">";
				int t_endTagStart=0;
				t_endTagStart=m_data.indexOf(t_closingTag,0);
				if(t_endTagStart>-1){
					if(t_trim!=0){
						m_lastTagContent=bb_CommonFunctions.g_ccTrimFull(bb_std_lang.slice(m_data,0,t_endTagStart));
					}else{
						m_lastTagContent=bb_std_lang.slice(m_data,0,t_endTagStart);
					}
					// The content is consumed through the closing tag only when it holds no nested
					// '<'. A parent's content stays in m_data, so later calls walk its children.
					if(t_removePart!=0){
						if(m_lastTagContent.indexOf("<",0)==-1){
							m_data=bb_std_lang.slice(m_data,t_endTagStart+t_closingTag.length());
						}
					}
				}
			}
		}else{
			// With no '<' left the text is cleared, so later calls return "".
			m_data="";
		}
		return m_lastTagContent;
	}
	public final void p_Load5(String t_fileName)
	{
		m_data=bb_app.g_LoadString(t_fileName);
	}
	public final int p_MoveToTag(String t_find)
	{
		int t_foundTag=0;
		// Only the search text is lowercased, and the match is consumed through the end of the
		// found text.
		t_find=t_find.toLowerCase();
		int t_aPos=m_data.indexOf(t_find,0);
		if(t_aPos>-1){
			t_foundTag=1;
			m_data=bb_std_lang.slice(m_data,t_aPos+t_find.length());
		}
		return t_foundTag;
	}
	public final void p_RemoveLineBreaks()
	{
		m_data=bb_CommonFunctions.g_ccRemoveLineBreaks(m_data);
	}
}
