package app.selnemex;

/**
 * SelneMexTagUnknown is the first constant, ordinal 0.
 */
public enum SelneMexTag {
    SelneMexTagUnknown,
    SelneMexTagTeacher,
    SelneMexTagStudent,
    SelneMexTagStage,
    SelneMexTagLinkMic,
    SelneMexTagCollectiveSpeech,
    SelneMexTagPrivateLinkMic
}
